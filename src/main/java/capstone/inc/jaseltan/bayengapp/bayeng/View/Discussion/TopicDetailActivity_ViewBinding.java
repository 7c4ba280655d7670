/*
 * Binds the image, text and button fields of TopicDetailActivity for ButterKnife and wires the
 * button to onNext. The button view is also kept in its own field, so unbind can remove the click
 * listener as well as clear the fields. Each lookup fails if its view is missing or of another
 * type.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class TopicDetailActivity_ViewBinding<T extends TopicDetailActivity> implements Unbinder {
  protected T target;

  private View topicDetailButtonView;

  public TopicDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topicDetailImageV = Utils.findRequiredViewAsType(source, R.id.topicDetailImageV, "field 'topicDetailImageV'", ImageView.class);
    target.topicDetailTextV = Utils.findRequiredViewAsType(source, R.id.topicDetailTextV, "field 'topicDetailTextV'", TextView.class);
    View view;
    target.topicDetailButton = Utils.castView(view = Utils.findRequiredView(source, R.id.topicDetailButton, "field 'topicDetailButton' and method 'onNext'"), R.id.topicDetailButton, "field 'topicDetailButton'", Button.class);
    topicDetailButtonView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not call onNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicDetailImageV = null;
    target.topicDetailTextV = null;
    target.topicDetailButton = null;

    topicDetailButtonView.setOnClickListener(null);
    topicDetailButtonView = null;

    this.target = null;
  }
}
