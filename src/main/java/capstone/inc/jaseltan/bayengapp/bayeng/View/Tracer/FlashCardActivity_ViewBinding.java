/*
 * Wires FlashCardActivity's bound view fields. The constructor looks up each id in the source view
 * and assigns the typed view to the target; unbind sets those fields and the target to null.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Tracer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class FlashCardActivity_ViewBinding<T extends FlashCardActivity> implements Unbinder {
  protected T target;

  public FlashCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.bottomrandomtext = Utils.findRequiredViewAsType(source, R.id.bottomrandomtext, "field 'bottomrandomtext'", TextView.class);
    target.nextcharatertracebt = Utils.findRequiredViewAsType(source, R.id.nextcharatertracebt, "field 'nextcharatertracebt'", Button.class);
    target.characterpanel = Utils.findRequiredViewAsType(source, R.id.characterpanel, "field 'characterpanel'", RelativeLayout.class);
    target.baybayingeneratedchar = Utils.findRequiredViewAsType(source, R.id.baybayingeneratedchar, "field 'baybayingeneratedchar'", ImageView.class);
    target.characterLetter = Utils.findRequiredViewAsType(source, R.id.characterLetter, "field 'characterLetter'", TextView.class);
    target.cursive = Utils.findRequiredViewAsType(source, R.id.cursiveIcon, "field 'cursive'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomrandomtext = null;
    target.nextcharatertracebt = null;
    target.characterpanel = null;
    target.baybayingeneratedchar = null;
    target.characterLetter = null;
    target.cursive = null;

    this.target = null;
  }
}
