/*
 * Recomputes the progress of every Discrollable section after each layout and each scroll, so the
 * values are right on first display as well as while scrolling.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose one child is a layout of sections; every section that is {@link Discrollable}
 * is told its progress as it scrolls in. A section starts at the middle of the screen, or at its
 * bottom for the sections near the end that can't be scrolled up that far.
 */
public class DiscrollView extends ScrollView {

    public DiscrollView(Context context) {
        super(context);
    }

    public DiscrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        dispatchScrollProgress();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrollProgress();
    }

    private void dispatchScrollProgress() {
        // Expects exactly one child that is a ViewGroup; only that child's direct children are
        // checked.
        ViewGroup content = (ViewGroup) getChildAt(0);
        int height = getHeight();
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (!(child instanceof Discrollable)) {
                continue;
            }
            // Example: with a view 1000 high and a section 300 high, start is 500, unless the
            // content below the section is shorter than 800, in which case start is 1000.
            int start = content.getHeight() - child.getBottom() < child.getHeight() + height / 2 ? height : height / 2;
            // The section's top measured from the top of the visible area.
            int top = child.getTop() - getScrollY();
            // Continuing the example: a top at 350 with start 500 gives (500 - 350) / 300 = 0.5. A
            // top at 200 or above gives 1.0 and stays there; a top below start resets the section.
            if (top <= start) {
                ((Discrollable) child).applyScrollProgress(Math.min(1f, (start - top) / (float) child.getHeight()));
            } else {
                ((Discrollable) child).resetState();
            }
        }
    }
}
