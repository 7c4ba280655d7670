/*
 * Generated ButterKnife binding that finds the five views of SplashLoginScreenActivity in the
 * source view, stores them in its fields and wires three click handlers to skipLogin,
 * facebookLogin and googleLogin. Each clickable view is also kept in a private field so unbind can
 * remove its listener later. unbind clears the activity's fields and detaches the listeners, and
 * it may run only once.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.google.android.gms.common.SignInButton;

public class SplashLoginScreenActivity_ViewBinding<T extends SplashLoginScreenActivity> implements Unbinder {
  protected T target;

  private View skipView;

  private View facebookView;

  private View googleView;

  /**
   * findRequiredView throws if an id is absent and castView throws if the view has another type,
   * so a layout missing any of the five ids fails here instead of at first use.
   */
  public SplashLoginScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'skipLogin'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls skipLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipLogin();
      }
    });
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.facebookButton, "field 'facebookLoginBt' and method 'facebookLogin'");
    target.facebookLoginBt = Utils.castView(view, R.id.facebookButton, "field 'facebookLoginBt'", Button.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleSignInBt, "field 'googleSignInBt' and method 'googleLogin'");
    target.googleSignInBt = Utils.castView(view, R.id.googleSignInBt, "field 'googleSignInBt'", SignInButton.class);
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.googleLogin();
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.skip = null;
    target.facebookLoginBt = null;
    target.googleSignInBt = null;
    target.logo = null;

    // Removing the listeners releases the views' references to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;

    // Done last, so this binding drops its own reference to the activity only after every field
    // and listener has been cleared.
    this.target = null;
  }
}
