/*
 * Binds and releases the MaterialViewPager field of LessonActivity for ButterKnife. The lookup
 * fails if the view with that id is absent or of another type, and unbind clears the field and the
 * target, so calling it twice throws.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.github.florent37.materialviewpager.MaterialViewPager;

public class LessonActivity_ViewBinding<T extends LessonActivity> implements Unbinder {
  protected T target;

  public LessonActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.materialViewPager, "field 'mViewPager'", MaterialViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;

    this.target = null;
  }
}
