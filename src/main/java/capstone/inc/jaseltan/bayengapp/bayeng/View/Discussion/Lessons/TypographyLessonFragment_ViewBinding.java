/*
 * Generated ButterKnife binding that finds the recyclerView id in the given view, stores it in the
 * fragment's mRecyclerView, and clears that field on unbind. A missing id or wrong view type
 * throws during construction rather than later.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class TypographyLessonFragment_ViewBinding<T extends TypographyLessonFragment> implements Unbinder {
  protected T target;

  public TypographyLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
