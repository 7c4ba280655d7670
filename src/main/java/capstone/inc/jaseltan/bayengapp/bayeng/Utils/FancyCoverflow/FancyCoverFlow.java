/*
 * Every constructor turns on static transformations, so the Gallery calls
 * getChildStaticTransformation for each child, where the child's distance from the centre sets its
 * scale and alpha. drawChild then paints the child and, when reflections are on, a flipped copy
 * below it. Each setter stores its value and invalidates, so the change shows on the next draw.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Utils.FancyCoverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * A Gallery whose items shrink and fade with their distance from the centre and can show a
 * mirrored reflection below them.
 */
public class FancyCoverFlow extends Gallery {

    /**
     * An action distance of this value means half the widths of the cover flow and of the item.
     */
    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    private boolean reflectionEnabled = false;
    /**
     * Reflection height as a fraction of the child's height: 0.4 of a 200-pixel child gives 80
     * pixels.
     */
    private float reflectionRatio = 0.4f;
    /**
     * Pixels between the child's bottom edge and its reflection.
     */
    private int reflectionGap = 20;
    private int actionDistance = ACTION_DISTANCE_AUTO;
    /**
     * Scale and alpha reached at full distance from the centre; a centred item gets 1.0 for both.
     */
    private float unselectedScale = 0.75f;
    private float unselectedAlpha = 0.3f;

    public FancyCoverFlow(Context context) {
        super(context);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    public void setReflectionEnabled(boolean reflectionEnabled) {
        this.reflectionEnabled = reflectionEnabled;
        invalidate();
    }

    public void setReflectionRatio(float reflectionRatio) {
        this.reflectionRatio = reflectionRatio;
        invalidate();
    }

    public void setReflectionGap(int reflectionGap) {
        this.reflectionGap = reflectionGap;
        invalidate();
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
        invalidate();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        int coverFlowCenter = getWidth() / 2;
        int childWidth = child.getWidth();
        int childCenter = child.getLeft() + childWidth / 2;
        // In auto mode, a flow 1000 wide with a child 200 wide gives a distance of 600.
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? (getWidth() + childWidth) / 2 : actionDistance;
        // A zero or negative distance leaves the child untransformed.
        if (distance <= 0) {
            return false;
        }
        // Example: a child centre at 800 against a flow centre at 500 gives 300 / 600 = 0.5, so
        // scale is 1 - 0.25 × 0.5 = 0.875 and alpha is 1 - 0.7 × 0.5 = 0.65. The clamp stops far
        // items from going below the unselected values.
        float effectsAmount = Math.min(1.0f, Math.max(-1.0f, (childCenter - coverFlowCenter) / (float) distance));
        float scale = 1.0f - (1.0f - unselectedScale) * Math.abs(effectsAmount);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1.0f - (1.0f - unselectedAlpha) * Math.abs(effectsAmount));
        // Scaling about the child's own centre shrinks it in place instead of toward its top-left
        // corner.
        t.getMatrix().postScale(scale, scale, childWidth / 2f, child.getHeight() / 2f);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        int reflectionHeight = (int) (child.getHeight() * reflectionRatio);
        if (reflectionEnabled && reflectionHeight > 0) {
            int saveCount = canvas.save();
            // Moves the origin to the child's left edge, the reflection gap below its bottom.
            canvas.translate(child.getLeft(), child.getBottom() + reflectionGap);
            canvas.saveLayerAlpha(0, 0, child.getWidth(), reflectionHeight, 0x50);
            canvas.clipRect(0, 0, child.getWidth(), reflectionHeight);
            // The flip and the following shift map child row y to h - y, so the child's bottom row
            // lands at the top of the clipped reflection area.
            canvas.scale(1f, -1f);
            canvas.translate(0, -child.getHeight());
            child.draw(canvas);
            // Restoring to the first save count undoes the translate, the layer, the clip and the
            // flip together, compositing the layer.
            canvas.restoreToCount(saveCount);
        }
        return more;
    }
}
