/*
 * Connects TransliterateFragment's text field and button to the views under source and sends
 * debounced button clicks to ProcessTransliteration. unbind nulls both fields, removes the
 * listener and clears target; a second call throws.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Translator;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class TransliterateFragment_ViewBinding<T extends TransliterateFragment> implements Unbinder {
  protected T target;

  private View transBtView;

  public TransliterateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.translateEditText = Utils.findRequiredViewAsType(source, R.id.translateEditText, "field 'translateEditText'", EditText.class);
    // The button is looked up by the id TransBt; if it is missing, binding fails here rather than
    // on the first click.
    view = Utils.findRequiredView(source, R.id.TransBt, "field 'TransBt' and method 'ProcessTransliteration'");
    target.TransBt = Utils.castView(view, R.id.TransBt, "field 'TransBt'", Button.class);
    transBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ProcessTransliteration();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the second call stops here before touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.translateEditText = null;
    target.TransBt = null;

    transBtView.setOnClickListener(null);
    transBtView = null;

    this.target = null;
  }
}
