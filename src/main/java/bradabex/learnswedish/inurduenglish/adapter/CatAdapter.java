/*
 * Shows category cards in a RecyclerView, each with the category name from catList and the image
 * at the same index of mImages. A tap on a card goes through ViewHolder.onClick to the listener
 * set by setClickListener, with the flag false and type 0. getItemCount uses only the list size,
 * so mImages needs at least as many entries as catList.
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
import bradabex.learnswedish.inurduenglish.model.LanguageModel;

public class CatAdapter extends RecyclerView.Adapter<CatAdapter.ViewHolder> {

  private ArrayList<LanguageModel> catList;
  private int[] mImages;
  private Context context;
  private ItemClickListner clickListener;

  public CatAdapter(Context mContext, ArrayList<LanguageModel> catList, int[] mImagesList) {
    this.context = mContext;
    this.catList = catList;
    this.mImages = mImagesList;
  }

  @Override public CatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.category_layout_custom, parent, false);
    return new CatAdapter.ViewHolder(view);
  }

  @Override public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
    String category = catList.get(i).getCategory();
    viewHolder.catTextView.setText(category);
    // An index past the end of mImages throws ArrayIndexOutOfBoundsException, for example row 5
    // when only four images are given.
    viewHolder.CatimageView.setImageResource(mImages[i]);
  }

  @Override public int getItemCount() {
    return catList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView catTextView;
    ImageView CatimageView;
    CardView parentLayout;

    public ViewHolder(View itemView) {
      super(itemView);
      catTextView = itemView.findViewById(R.id.cat_tv);
      CatimageView = itemView.findViewById(R.id.cat_iv);
      parentLayout = itemView.findViewById(R.id.cat_card);
      parentLayout.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Taps made before setClickListener is called are dropped.
      if (clickListener != null) {
        // getAdapterPosition gives the row's position at tap time, which can be NO_POSITION (-1)
        // while the row is being removed.
        clickListener.onClick(v, getAdapterPosition(), false, 0);
      }
    }
  }

  public void setClickListener(ItemClickListner itemClickListener) {
    this.clickListener = itemClickListener;
  }
}
