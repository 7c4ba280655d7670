package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib.Discrollable;

/**
 * A scroll-responsive {@link android.widget.FrameLayout}.
 * <p>
 * There are two views in this hierarchy. The first view moves up as the scroll progress goes
 * from 0 to .65f and then stays in place. The second view occupies the remaining portion of the
 * scroll; it fades in and scales up in size.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DiscrollvableRedLayout extends FrameLayout implements Discrollable {

    /**
     * The top view, which moves up as the scroll progress goes up to .65f.
     */
    private View topView;

    /**
     * The bottom view, which starts transparent and scaled down. As the progress goes from .65f
     * to 1.0, it becomes opaque at full size.
     */
    private View bottomView;

    /**
     * Stores the original (translation) y of the top view, as read from the layout.
     */
    private float initialY;

    public DiscrollvableRedLayout(Context context) {
        super(context);
    }

    public DiscrollvableRedLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DiscrollvableRedLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Nothing is reset, so both views keep whatever the last progress left.
     */
    @Override
    public void resetState() {
    }

    /**
     * Translates/scales the two views depending on the progress of the scrolling.
     * @param progress Scroll progress from 0.0 to 1.0
     */
    @Override
    public void applyScrollProgress(float progress) {
        // Top view with height 150: progress 0.325 gives −50, and 0.65 gives the full −100 (height
        // / 1.5). The bottom view is untouched in this branch, so it keeps its XML alpha and scale
        // until progress passes 0.65.
        if(progress <= .65f){
            // Move the top view up as progress goes to .65f.
            // No alpha animation for first view.
            float y = ((progress / .65f) * -1); /** .65f is first text view animation end limit*/
            topView.setTranslationY(y*((topView.getHeight()/1.5f)));
        }
        else{
            // Top text view has effectively stopped moving.
            topView.setTranslationY(topView.getHeight() / 1.5f * -1.0f);

            // Animation to scale up the second text + fade in.
            float x = (progress - .65f) / .35f;
            // The clamp keeps alpha and scale at most 1 if progress overshoots 1.0. Progress 0.825
            // gives x = 0.5, so the view is at half size and half opacity.
            x = x > 1 ? 1 : x;
            float scale = x * 1f;
            bottomView.setAlpha(scale);  /** scale is the alpha of the bottom text*/
            bottomView.setScaleX(scale);
            bottomView.setScaleY(scale);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.redView1);
        initialY = topView.getTranslationY();
        bottomView = findViewById(R.id.redView2);
    }
}
