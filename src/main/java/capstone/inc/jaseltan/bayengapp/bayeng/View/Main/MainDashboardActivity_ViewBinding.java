/*
 * Connects MainDashboardActivity's bottomNavigationView field to the view with id bottomnavigation
 * under source, and clears that field again in unbind; findRequiredViewAsType throws when the view
 * is absent or is not a BottomNavigationView.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Main;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class MainDashboardActivity_ViewBinding<T extends MainDashboardActivity> implements Unbinder {
  protected T target;

  public MainDashboardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomnavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationView = null;

    this.target = null;
  }
}
