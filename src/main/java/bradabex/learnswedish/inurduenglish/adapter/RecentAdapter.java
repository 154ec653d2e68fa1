/*
 * Shows recent translations as cards with the source language name, source text and translated
 * text from CahesModel entries. Each card has speak, copy and share buttons, whose listeners are
 * set in onBindViewHolder and report types 1, 2 and 3. A tap on the card itself goes through
 * ViewHolder.onClick with type 0. All of these calls pass false as the flag and go to the listener
 * from setClickListener, if one is set.
 */
package bradabex.learnswedish.inurduenglish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import bradabex.learnswedish.inurduenglish.Listner.ItemClickListner;
import bradabex.learnswedish.inurduenglish.R;
import bradabex.learnswedish.inurduenglish.model.CahesModel;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    private ArrayList<CahesModel> catList;
    private Context context;
    private ItemClickListner clickListener;

    public RecentAdapter(Context mContext, ArrayList<CahesModel> catList) {
        this.context = mContext;
        this.catList = catList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recent_layout,
                parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.fromLangNameTv.setText(catList.get(i).getFromLangName());
        viewHolder.fromLangTv.setText(catList.get(i).getFromLangText());
        viewHolder.toLangtv.setText(catList.get(i).getToLangText());
        // The lambdas capture i as it was bound, and each rebind replaces them, so a button
        // reports the row's position at its last bind.
        viewHolder.speakBtn.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, i, false, 1);
            }
        });
        viewHolder.copyBtn.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, i, false, 2);
            }
        });
        viewHolder.shareBtn.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, i, false, 3);
            }
        });

    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView fromLangTv;
        TextView toLangtv;
        TextView fromLangNameTv;
        CardView parentLayout;
        ImageView speakBtn, shareBtn, copyBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.translator_card);
            fromLangTv = itemView.findViewById(R.id.from_lang_tv_dis);
            toLangtv = itemView.findViewById(R.id.to_lang_tv_dis);
            fromLangNameTv = itemView.findViewById(R.id.from_lang_tv_heading);
            speakBtn = itemView.findViewById(R.id.speak_btn);
            shareBtn = itemView.findViewById(R.id.share_btn);
            copyBtn = itemView.findViewById(R.id.copy_btn);
            parentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the buttons, the card reports its current adapter position when it is tapped.
            if (clickListener != null) {
                clickListener.onClick(v, getAdapterPosition(), false, 0);
            }
        }
    }

    /**
     * The button lambdas and the card read this field at tap time, so a listener set after binding
     * still receives taps.
     */
    public void setClickListener(ItemClickListner itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
