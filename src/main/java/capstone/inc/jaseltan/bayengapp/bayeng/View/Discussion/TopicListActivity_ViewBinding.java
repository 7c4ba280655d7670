/*
 * Binds and releases the RecyclerView field of TopicListActivity for ButterKnife. The lookup fails
 * if that id is missing or is not a RecyclerView, and unbind clears the field and the target, so a
 * second call throws.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class TopicListActivity_ViewBinding<T extends TopicListActivity> implements Unbinder {
  protected T target;

  public TopicListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicRecyclerView = null;

    this.target = null;
  }
}
