package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.Utils.DiscrollViewLib.Discrollable;

/**
 * A scroll-responsive view that draws a path around another view.
 * <p>
 * As the scroll progress goes throughout the animation, the position and alpha of the target view
 * will, ultimately, restore to normal.
 */
public class DiscrollvablePathLayout extends LinearLayout implements Discrollable {

    /**
     * A helper to obtain the length of the path.
     */
    private PathMeasure pathMeasure;

    /**
     * The actual path.
     */
    private Path path;

    /**
     * The paint for the white border.
     */
    private Paint strokePaint;

    /**
     * The current scroll progress. Stored to be used in {@link #onDraw(android.graphics.Canvas)}.
     */
    private float progress;

    /**
     * This is the view that is scrolled into place and encased within the path.
     */
    private View targetView;

    public DiscrollvablePathLayout(Context context) {
        super(context);
        pathMeasure = new PathMeasure();
        path = new Path();
        initPaint();
    }

    public DiscrollvablePathLayout(Context context, AttributeSet attr) {
        super(context, attr);
        pathMeasure = new PathMeasure();
        path = new Path();
        initPaint();
    }

    public DiscrollvablePathLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        pathMeasure = new PathMeasure();
        path = new Path();
        initPaint();
    }

    /**
     * A 5 px anti-aliased white stroke at alpha 180 of 255, so the border is slightly see-through.
     */
    private void initPaint(){
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.argb(180, 255, 255, 255));
    }

    /**
     * Updates the bounds of the path to match the view that needs to be encased in it.
     */
    private void updatePath(){
        // The path is rebuilt from the target's bounds plus its translationY, because getTop()
        // excludes translation. That lets the border follow the view while it slides. For example,
        // top 100, height 50 and ty 25 give a box from y 125 to 175.
        path.reset();
        float ty = targetView.getTranslationY();

        path.moveTo(targetView.getLeft(), targetView.getTop() + ty);
        path.lineTo(targetView.getLeft() + targetView.getWidth(), targetView.getTop() + ty);
        path.lineTo(targetView.getLeft() + targetView.getWidth(), targetView.getTop() + targetView.getHeight() + ty);
        path.lineTo(targetView.getLeft(), targetView.getTop() + targetView.getHeight() + ty);
        path.close();

        // close() already closes the path, so the measured length is the full perimeter, 2 ×
        // (width + height).
        pathMeasure.setPath(path, false);
    }

    /**
     * Resets the progress and moves the target view down by half of its height and makes
     * it fully transparent.
     */
    @Override
    public void resetState() {
        progress = 0;
        targetView.setAlpha(0);
        // getHeight() / 2 is integer division: a height of 101 gives 50. Before layout the height
        // is 0, so there is no offset. This matches applyScrollProgress(0), which also puts the
        // view h/2 below its spot.
        targetView.setTranslationY(targetView.getHeight()/2);
        invalidate();
    }

    /**
     * Fades the target view in while the path is being drawn and moves the view vertically
     * according to the progress.
     * @param progress Scroll progress from 0.0 to 1.0
     */
    @Override
    public void applyScrollProgress(float progress) {
        this.progress = progress;
        targetView.setAlpha(progress); // The fade in takes the entire scroll progress range.
        // With h = 100, progress 0 gives +50 (below), 0.5 gives 0, and 1 gives −50 (above). The
        // view passes through its layout position at mid-scroll.
        targetView.setTranslationY(-(targetView.getHeight()/2)*((progress-.5f)/.5f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads targetView, so the layout must contain pathView before the first draw.
        updatePath();

        // In the layout editor no dash is applied, so the whole border shows.
        if (!isInEditMode()) {
            // Draw only part of path.
            float len = pathMeasure.getLength();
            // The dash is len on and len off, with phase len × (1 − progress). Progress 0 starts
            // in the gap and draws nothing, while 1 draws the whole path. For example, len 400 at
            // 0.25 gives phase 300, so 100 px are drawn.
            DashPathEffect dashPath = new DashPathEffect(new float[]{len, len}, len*(1-progress));
            strokePaint.setPathEffect(dashPath);
        }
        canvas.drawPath(path, strokePaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        targetView = findViewById(R.id.pathView);
    }
}
