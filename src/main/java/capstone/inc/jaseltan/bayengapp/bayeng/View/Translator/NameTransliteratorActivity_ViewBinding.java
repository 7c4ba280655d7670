/*
 * Connects NameTransliteratorActivity's annotated fields and click methods to the views under
 * source. The constructor looks up each required id and casts it to the field's widget type, and
 * for the two buttons it installs listeners that call gotoBaybayinExpert and
 * shareBaybayinNameToFacebook. unbind reverses this by nulling the fields, removing both listeners
 * and dropping the target, so it can succeed once per binding.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Translator;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class NameTransliteratorActivity_ViewBinding<T extends NameTransliteratorActivity> implements Unbinder {
  protected T target;

  private View baybayinExpertBtView;

  private View sharetofacebookbtView;

  /**
   * A missing id or a view of the wrong type fails here, inside ButterKnife's Utils, before any
   * click can arrive.
   */
  public NameTransliteratorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.modifiedName = Utils.findRequiredViewAsType(source, R.id.modifiedName, "field 'modifiedName'", TextView.class);
    target.translatedNameLbl = Utils.findRequiredViewAsType(source, R.id.translatedNameLbl, "field 'translatedNameLbl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baybayinExpertBt, "field 'baybayinExpertBt' and method 'gotoBaybayinExpert'");
    target.baybayinExpertBt = Utils.castView(view, R.id.baybayinExpertBt, "field 'baybayinExpertBt'", Button.class);
    baybayinExpertBtView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBaybayinExpert();
      }
    });
    view = Utils.findRequiredView(source, R.id.sharetofacebookbt, "field 'sharetofacebookbt' and method 'shareBaybayinNameToFacebook'");
    target.sharetofacebookbt = Utils.castView(view, R.id.sharetofacebookbt, "field 'sharetofacebookbt'", Button.class);
    sharetofacebookbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareBaybayinNameToFacebook();
      }
    });
    target.translatedName = Utils.findRequiredViewAsType(source, R.id.translatedName, "field 'translatedName'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.nameTranslatorView, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.modifiedName = null;
    target.translatedNameLbl = null;
    target.baybayinExpertBt = null;
    target.sharetofacebookbt = null;
    target.translatedName = null;
    target.relativeLayout = null;

    // The button views are kept apart from the fields so their listeners can be removed here,
    // which drops the listeners' references to the activity.
    baybayinExpertBtView.setOnClickListener(null);
    baybayinExpertBtView = null;
    sharetofacebookbtView.setOnClickListener(null);
    sharetofacebookbtView = null;

    this.target = null;
  }
}
