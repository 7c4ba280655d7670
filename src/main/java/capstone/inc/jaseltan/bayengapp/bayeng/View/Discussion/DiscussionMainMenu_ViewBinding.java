/*
 * Binds and releases the RecyclerView field of DiscussionMainMenu for ButterKnife. The constructor
 * finds the view by id and fails if it is absent or is not a RecyclerView; unbind clears the field
 * and the target, so a second unbind throws.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class DiscussionMainMenu_ViewBinding<T extends DiscussionMainMenu> implements Unbinder {
  protected T target;

  public DiscussionMainMenu_ViewBinding(T target, View source) {
    this.target = target;

    target.discussRecyclerView = Utils.findRequiredViewAsType(source, R.id.discussRecyclerView, "field 'discussRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.discussRecyclerView = null;

    this.target = null;
  }
}
