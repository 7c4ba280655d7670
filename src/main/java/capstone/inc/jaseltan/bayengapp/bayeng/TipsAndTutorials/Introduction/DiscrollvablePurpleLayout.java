package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib.Discrollable;

/**
 * A scroll-responsive compound view made up of two views.
 * <p>
 * Two animations run one after the other. The first animation starts at 0% and ends at 50%
 * progress and it handles the sliding in of the first view. The second animation runs from 50%
 * to 100% progress and slides the second view into place.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DiscrollvablePurpleLayout extends LinearLayout implements Discrollable {

    /**
     * The starting x-position of the first view.
     */
    private float firstStartX;

    /**
     * The starting x-position of the second view.
     */
    private float secondStartX;

    /**
     * The first view in the XML layout.
     */
    private View firstView;

    /**
     * The second view in the XML layout.
     */
    private View secondView;

    public DiscrollvablePurpleLayout(Context context) {
        super(context);
    }

    public DiscrollvablePurpleLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DiscrollvablePurpleLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Resets the two views into a translated, faded state.
     */
    @Override
    public void resetState() {
        // Reset to original, 0% state.
        firstView.setAlpha(0.0f);
        secondView.setAlpha(0.0f);
        // The views go back to their XML offsets, fully transparent. This differs from
        // applyScrollProgress(0), which holds the second view at offset 0.
        firstView.setTranslationX(firstStartX);
        secondView.setTranslationX(secondStartX);
    }

    /**
     * Applies the first animation up to 50% progress and the second animation after it.
     * @param progress Scroll progress from 0.0 to 1.0
     */
    @Override
    public void applyScrollProgress(float progress) {
        // Each branch pins the other view's state, so a scroll that jumps across 50% never leaves
        // a view half-animated. For example, progress 0.25 gives x = 0.5: the first view is at
        // half its start offset, alpha 0.5.
        if(progress <= 0.5f) { // First animation (progress <= 50%)
            // Keep second view hidden at its final x-position.
            secondView.setTranslationX(0);
            secondView.setAlpha(0.0f);

            // The first view fades and translates in.
            float x = progress / 0.5f;
            firstView.setTranslationX(firstStartX * (1-x));
            firstView.setAlpha(x);
        }
        else { // Second animation (progress > 50%)
            // Keep first view in final position.
            firstView.setTranslationX(0);
            firstView.setAlpha(1.0f);

            // The second view fades and translates in.
            float x = (progress - .5f) / .5f;
            // Progress 0.75 gives x = 0.5 here. The offset reaches 0 at progress 1.
            secondView.setTranslationX(secondStartX * (1-x));
            secondView.setAlpha(x);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Initialize the two purple views and their starting x from the XML file.
        firstView = findViewById(R.id.purpleView1);
        // The start offsets come from the XML translationX once. The slide only shows if they are
        // nonzero, and both animations end at 0.
        firstStartX = firstView.getTranslationX();
        secondView = findViewById(R.id.purpleView2);
        secondStartX = secondView.getTranslationX();
    }
}
