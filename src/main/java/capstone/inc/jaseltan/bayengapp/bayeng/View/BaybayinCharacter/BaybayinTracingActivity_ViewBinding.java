/*
 * Wires BaybayinTracingActivity: it assigns each bound field from the source view and connects the
 * Play and Trace buttons to animate() and trace(). It keeps the two button views so that unbind()
 * can remove their listeners and clear every field.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class BaybayinTracingActivity_ViewBinding<T extends BaybayinTracingActivity> implements Unbinder {
  protected T target;

  private View playAnimationView;
  private View traceView;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * field in that error.
   */
  public BaybayinTracingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.baybayinAnimated = Utils.findRequiredViewAsType(source, R.id.baybayinAnimated, "field 'baybayinAnimated'", ImageView.class);
    target.baybayinStatic = Utils.findRequiredViewAsType(source, R.id.baybayinStatic, "field 'baybayinStatic'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.playTracingAnimationButton, "field 'playTracingAnimationButton' and method 'animate'");
    target.playTracingAnimationButton = Utils.castView(view, R.id.playTracingAnimationButton, "field 'playTracingAnimationButton'", Button.class);
    playAnimationView = view;
    // DebouncingOnClickListener drops further taps that come in quick succession, so a double tap
    // calls animate() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animate();
      }
    });
    view = Utils.findRequiredView(source, R.id.traceButton, "field 'traceButton' and method 'trace'");
    target.traceButton = Utils.castView(view, R.id.traceButton, "field 'traceButton'", Button.class);
    traceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trace();
      }
    });
    target.characterAlphabet = Utils.findRequiredViewAsType(source, R.id.characterAlphabet, "field 'characterAlphabet'", TextView.class);
    target.traceOverlay = Utils.findRequiredViewAsType(source, R.id.traceOverlay, "field 'traceOverlay'", GestureOverlayView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baybayinAnimated = null;
    target.baybayinStatic = null;
    target.playTracingAnimationButton = null;
    target.traceButton = null;
    target.characterAlphabet = null;
    target.traceOverlay = null;

    // Listeners are detached through the saved views, because the target's fields were already
    // cleared above.
    playAnimationView.setOnClickListener(null);
    playAnimationView = null;
    traceView.setOnClickListener(null);
    traceView = null;

    this.target = null;
  }
}
