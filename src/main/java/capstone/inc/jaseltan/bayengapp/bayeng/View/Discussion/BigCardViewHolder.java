/*
 * Holds the big card for the first topic; the qualified adapter.super call builds the inner
 * CardViewHolder that it extends.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.view.View;

class BigCardViewHolder extends TopicCardAdapter.CardViewHolder {
  final TopicCardAdapter adapter;

  BigCardViewHolder(TopicCardAdapter adapter, View itemView) {
    adapter.super(itemView);
    this.adapter = adapter;
  }
}
