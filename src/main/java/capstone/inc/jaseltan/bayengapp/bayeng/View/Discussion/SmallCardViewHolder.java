/*
 * Holds the small card for every topic after the first, and keeps the owning adapter that the
 * qualified adapter.super call requires.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.view.View;

class SmallCardViewHolder extends TopicCardAdapter.CardViewHolder {
  final TopicCardAdapter adapter;

  SmallCardViewHolder(TopicCardAdapter adapter, View itemView) {
    adapter.super(itemView);
    this.adapter = adapter;
  }
}
