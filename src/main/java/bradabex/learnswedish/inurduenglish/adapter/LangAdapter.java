/*
 * Lists phrases in English, Urdu and Swedish in a RecyclerView, one card per LanguageModel.
 * onBindViewHolder fills the three texts and gives the Swedish and Urdu views a font loaded from
 * assets. Each row has three tappable areas. A tap on one reports to the listener twice: first
 * with the flag true and a type naming the area (1 English, 2 Urdu, 3 Swedish), then with false
 * and type 0.
 */
package bradabex.learnswedish.inurduenglish.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import bradabex.learnswedish.inurduenglish.Listner.ItemClickListner;
import bradabex.learnswedish.inurduenglish.R;
import bradabex.learnswedish.inurduenglish.model.LanguageModel;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {
    private ArrayList<LanguageModel> langDetails;
    private ItemClickListner clickListener;
    private Context context;

    public LangAdapter(Context context, ArrayList<LanguageModel> langDetails) {
        this.context = context;
        this.langDetails = langDetails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The font is loaded from the assets file again on every bind; the English text keeps its
        // default typeface.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fajar.ttf");
        viewHolder.swedishTv.setTypeface(tf);
        viewHolder.urduTv.setTypeface(tf);
        viewHolder.englishTv.setText(langDetails.get(i).getEnglishData());
        viewHolder.urduTv.setText(langDetails.get(i).getUrduData());
        // The Swedish text is parsed as HTML, so its tags are rendered and entities decoded.
        viewHolder.swedishTv.setText(Html.fromHtml(langDetails.get(i).getSwedishData()));
    }

    @Override
    public int getItemCount() {
        return langDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView englishTv;
        TextView urduTv;
        TextView swedishTv;
        LinearLayout englishLl;
        LinearLayout urduLl;
        LinearLayout swedishLl;
        /**
         * langCard gets no listener, so taps outside the three language areas report nothing.
         */
        CardView langCard;

        public ViewHolder(View itemView) {
            super(itemView);
            englishTv = itemView.findViewById(R.id.english_tv);
            urduTv = itemView.findViewById(R.id.urdu_tv);
            swedishTv = itemView.findViewById(R.id.swedish_tv);
            langCard = itemView.findViewById(R.id.lang_card);
            englishLl = itemView.findViewById(R.id.english_iv_bg_ll);
            urduLl = itemView.findViewById(R.id.urdu_iv_layout);
            swedishLl = itemView.findViewById(R.id.swedish_iv_bg_ll);
            englishLl.setOnClickListener(this);
            swedishLl.setOnClickListener(this);
            urduLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tapped view's id picks the type code; an id not listed here skips to the generic
            // call below.
            switch (v.getId()) {
                case R.id.english_iv_bg_ll:
                    if (clickListener != null) {
                        clickListener.onClick(v, getAdapterPosition(), true, 1);
                    }
                    break;
                case R.id.swedish_iv_bg_ll:
                    if (clickListener != null) {
                        clickListener.onClick(v, getAdapterPosition(), true, 3);
                    }
                    break;
                case R.id.urdu_iv_layout:
                    if (clickListener != null) {
                        clickListener.onClick(v, getAdapterPosition(), true, 2);
                    }
                    break;
            }
            // This call runs after any area-specific one. For an Urdu tap on row 4, the listener
            // receives (view, 4, true, 2) and then (view, 4, false, 0).
            if (clickListener != null) {
                clickListener.onClick(v, getAdapterPosition(), false, 0);
            }
        }
    }

    /**
     * The listener is read at tap time; while it is null, every tap is ignored.
     */
    public void setClickListener(ItemClickListner itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
