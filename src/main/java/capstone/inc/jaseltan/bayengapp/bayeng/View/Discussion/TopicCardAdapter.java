/*
 * Shows a list of SessionRecord lessons as cards and renders each record's content as HTML.
 * getItemViewType gives type 0 to position 0 and type 1 to the rest. createCardViewHolder turns
 * those types into a big or small card holder, and bindCardViewHolder fills the holder's text
 * view.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.SessionRecord;

import java.util.List;

public class TopicCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<SessionRecord> topics;

  public TopicCardAdapter(List<SessionRecord> topics) {
    this.topics = topics;
  }

  /**
   * Html.fromHtml with a mode flag exists from Android N onward; older versions use the
   * single-argument form.
   */
  public static Spanned fromHtml(String html){
    Spanned result;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    } else {
      result = Html.fromHtml(html);
    }
    return result;
  }

  /**
   * The adapter keeps the list it was given, so changes the caller makes to that list show once
   * this is called.
   */
  public void refresh() {
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return topics.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return createCardViewHolder(viewGroup, viewType);
  }

  public CardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
    CardViewHolder viewHolder = null;
    // Only types 0 and 1 are handled and any other type returns null; getItemViewType never
    // produces any other type.
    switch (viewType) {
      case 0:
        View bigView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_big, parent, false);
        viewHolder = new BigCardViewHolder(this, bigView);
        break;
      case 1:
        View smallView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_small, parent, false);
        viewHolder = new SmallCardViewHolder(this, smallView);
        break;
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CardViewHolder cardViewHolder = (CardViewHolder) holder;
    bindCardViewHolder(cardViewHolder, position);
  }

  public void bindCardViewHolder(CardViewHolder holder, int position) {
    SessionRecord topic = topics.get(position);

    // The content field is rendered as HTML into the card text.
    holder.lessonText.setText(fromHtml(topic.content));
  }

  @Override
  public int getItemViewType(int position) {
    return  (position == 0) ? 0 : 1;
  }

  /**
   * This is a non-static inner class, so each holder is tied to an adapter instance, and
   * subclasses elsewhere create it through adapter.super. Both card layouts must contain a view
   * with the id lessonText.
   */
  public class CardViewHolder extends RecyclerView.ViewHolder {
    public TextView lessonText;

    public CardViewHolder(View itemView) {
      super(itemView);
      lessonText = (TextView) itemView.findViewById(R.id.lessonText);
    }
  }
}
