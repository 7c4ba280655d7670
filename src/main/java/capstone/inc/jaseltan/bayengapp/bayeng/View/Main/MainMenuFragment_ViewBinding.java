/*
 * Connects MainMenuFragment's DashboardRecyclerView field to the RecyclerView with that id under
 * the given root view; findRequiredViewAsType throws if the view is missing or of another type,
 * and unbind clears the field and throws if called twice.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class MainMenuFragment_ViewBinding<T extends MainMenuFragment> implements Unbinder {
  protected T target;

  public MainMenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.DashboardRecyclerView = Utils.findRequiredViewAsType(source, R.id.DashboardRecyclerView, "field 'DashboardRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.DashboardRecyclerView = null;

    this.target = null;
  }
}
