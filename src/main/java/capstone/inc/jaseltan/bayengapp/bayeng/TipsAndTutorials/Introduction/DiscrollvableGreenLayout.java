package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.animation.ArgbEvaluator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib.Discrollable;

/**
 * A scroll-responsive {@link android.widget.LinearLayout}.
 * <p>
 * As the scroll progress goes up, the green text view slides back to its natural position. In the
 * second half of the scroll, the text and background colors are blended between green and black.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DiscrollvableGreenLayout extends LinearLayout implements Discrollable {

    /**
     * {@link android.animation.ArgbEvaluator} will perform the calculations necessary to get the
     * color between the green color and background color for each step of the scroll progress.
     */
    private ArgbEvaluator colorEvaluator;

    /**
     * Stores the original (translation) y of the text view, as read from the layout.
     */
    private float originalTranslationY;

    /**
     * The dark color that the text and background colors are blended with.
     */
    private int backgroundColor = Color.BLACK;

    /**
     * The green color that the text and background colors are blended with.
     */
    private int greenColor;

    /**
     * The text view that slides up into place as the scroll progresses.
     */
    private TextView greenTextView;

    /**
     * Every constructor builds the evaluator because the view may be created through any of them.
     */
    public DiscrollvableGreenLayout(Context context) {
        super(context);
        colorEvaluator = new ArgbEvaluator();
    }

    public DiscrollvableGreenLayout(Context context, AttributeSet attr) {
        super(context, attr);
        colorEvaluator = new ArgbEvaluator();
    }

    public DiscrollvableGreenLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        colorEvaluator = new ArgbEvaluator();
    }

    /**
     * Resets the green view to its 0% state.
     */
    @Override
    public void resetState() {
        // Reset to original, 0% state.
        greenTextView.setTranslationY(originalTranslationY);
        // Needs onFinishInflate to have run first, since greenTextView is only looked up there.
        greenTextView.setTextColor(greenColor);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Adjusts the position and color of the views for the green layout depending on the
     * progress of the current scroll, indicated by {@param progress}.
     *
     * @param progress Scroll progress from 0.0 to 1.0
     */
    @Override
    public void applyScrollProgress(float progress) {
        // Move green text to original position.
        greenTextView.setTranslationY(originalTranslationY * (1 - progress));

        // Below 50% only the slide runs and the colors keep whatever the last call or resetState
        // left. At exactly 0.5, y is 0, so the colors are those resetState sets.
        if(progress >= .5f){
            // In the second half of the scroll, transition the green text's color.
            float y = (progress - .5f) * 2;
            // The blends run in opposite directions: at y = 0 the text is green on black, as
            // resetState leaves it, and at y = 1 it is black on green. For example, progress 0.75
            // gives y = 0.5, halfway through both blends.
            greenTextView.setTextColor((Integer)colorEvaluator.evaluate(y, greenColor,
                    backgroundColor));

            // Transition the background color as well.
            setBackgroundColor((Integer) colorEvaluator.evaluate(y, backgroundColor, greenColor));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML translationY is the offset the text starts from at progress 0, and it shrinks to
        // 0 at progress 1. For example, 200 at progress 0.5 gives 100.
        greenTextView = (TextView) findViewById(R.id.greenView1);
        originalTranslationY = greenTextView.getTranslationY();
        greenColor = getResources().getColor(android.R.color.holo_green_light);
    }
}
