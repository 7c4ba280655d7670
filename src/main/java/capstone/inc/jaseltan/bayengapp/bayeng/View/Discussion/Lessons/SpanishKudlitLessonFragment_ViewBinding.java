/*
 * Generated ButterKnife binder that finds R.id.recyclerView, stores it in
 * SpanishKudlitLessonFragment's mRecyclerView, and clears the field when unbind is called.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class SpanishKudlitLessonFragment_ViewBinding<T extends SpanishKudlitLessonFragment> implements Unbinder {
  protected T target;

  public SpanishKudlitLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
