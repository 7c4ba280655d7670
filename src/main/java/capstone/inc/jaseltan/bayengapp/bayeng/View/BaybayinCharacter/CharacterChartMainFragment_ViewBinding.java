/*
 * Assigns CharacterChartMainFragment's tab strip and pager from the inflated view, and clears both
 * references on unbind, throwing if that is called twice.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CharacterChartMainFragment_ViewBinding<T extends CharacterChartMainFragment> implements Unbinder {
  protected T target;

  public CharacterChartMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPagerTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
