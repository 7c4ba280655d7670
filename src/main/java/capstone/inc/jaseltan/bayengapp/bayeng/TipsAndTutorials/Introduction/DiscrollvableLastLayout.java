/*
 * A RelativeLayout that takes part in the Discrollable scroll contract but reacts to nothing, so
 * its children keep their inflated appearance at every scroll progress.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib.Discrollable;

/**
 * A scroll-responsive {@link android.widget.RelativeLayout}.
 * <p>
 * It doesn't provide any feedback by itself when scrolled.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DiscrollvableLastLayout extends RelativeLayout implements Discrollable {

    /**
     * The three constructors mirror View's standard signatures so the layout can be created from
     * code or from XML.
     */
    public DiscrollvableLastLayout(Context context) {
        super(context);
    }

    public DiscrollvableLastLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public DiscrollvableLastLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * Nothing needs resetting, because applyScrollProgress never changes any child.
     */
    @Override
    public void resetState() {
    }

    @Override
    public void applyScrollProgress(float progress) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
