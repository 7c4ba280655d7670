// Stand-in for TapTargetView (com.getkeepsafe.taptargetview.TapTargetView): an overlay added over
// the activity's decor view that dims the screen, rings the target view in the target's colours,
// shows the title and description, and tells the Listener when the target area is tapped (by
// default that dismisses the overlay). A tap elsewhere dismisses it only when the target is cancelable.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TapTargetView extends FrameLayout {

    public static class Listener {
        /**
         * This Listener has only the click and cancel hooks; the library's also has
         * onTargetLongClick, onOuterCircleClick and onTargetDismissed.
         */
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }
    }

    private final TapTarget target;
    private final Listener listener;
    private final ViewGroup parent;
    private final LinearLayout texts;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private float centerX;
    private float centerY;
    private boolean dismissed;

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TapTargetView view = new TapTargetView(activity, decor, target, listener);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public TapTargetView(Context context, ViewGroup parent, TapTarget target, Listener listener) {
        super(context);
        this.parent = parent;
        this.target = target;
        this.listener = listener == null ? new Listener() : listener;
        setWillNotDraw(false);
        setClickable(true);

        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(24);
        texts.setPadding(pad, pad, pad, pad);
        texts.addView(text(target.title, target.titleTextSize, target.titleTextColorRes));
        texts.addView(text(target.description, target.descriptionTextSize, target.descriptionTextColorRes));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(CharSequence value, int sp, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color(colorRes, Color.WHITE));
        if (target.typeface != null) {
            view.setTypeface(target.typeface);
        }
        return view;
    }

    private int color(int colorRes, int fallback) {
        return colorRes == -1 ? fallback : ContextCompat.getColor(getContext(), colorRes);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private void locateTarget() {
        int[] own = new int[2];
        getLocationInWindow(own);
        target.view.getLocationInWindow(location);
        centerX = location[0] - own[0] + target.view.getWidth() / 2f;
        centerY = location[1] - own[1] + target.view.getHeight() / 2f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        locateTarget();
        // The title and description go below the target in the upper half of the screen, above it in the lower.
        int radius = dp(target.targetRadius);
        int height = texts.getMeasuredHeight();
        int y = centerY < (bottom - top) / 2f ? (int) (centerY + radius * 2) : (int) (centerY - radius * 2) - height;
        y = Math.max(0, Math.min(y, bottom - top - height));
        texts.layout(0, y, right - left, y + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        locateTarget();
        if (target.dimColorRes != -1) {
            int dim = color(target.dimColorRes, Color.BLACK);
            canvas.drawColor(Color.argb(77, Color.red(dim), Color.green(dim), Color.blue(dim)));
        }
        int radius = dp(target.targetRadius);
        int outer = color(target.outerCircleColorRes, Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb((int) (target.outerCircleAlpha * 255), Color.red(outer), Color.green(outer), Color.blue(outer)));
        // The outer circle is always three times the target radius here; the library sizes it to
        // take in the title and description.
        canvas.drawCircle(centerX, centerY, radius * 3, paint);
        paint.setColor(color(target.targetCircleColorRes, Color.WHITE));
        if (target.transparentTarget) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(3));
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
        if (!target.transparentTarget) {
            // the target view itself, drawn in the middle of its circle
            canvas.save();
            canvas.translate(centerX - target.view.getWidth() / 2f, centerY - target.view.getHeight() / 2f);
            target.view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || dismissed) {
            return true;
        }
        locateTarget();
        float dx = event.getX() - centerX;
        float dy = event.getY() - centerY;
        int radius = dp(target.targetRadius);
        if (dx * dx + dy * dy <= radius * radius) {
            performClick();
        } else if (target.cancelable) {
            listener.onTargetCancel(this);
        }
        return true;
    }

    /** A click on the overlay is a tap on its target. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (!dismissed) {
            listener.onTargetClick(this);
        }
        return true;
    }

    public boolean isVisible() {
        return !dismissed && getParent() != null;
    }

    public void dismiss(boolean tappedTarget) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // The overlay is removed at once and no listener is told; the library animates it away and
        // then calls the listener's onTargetDismissed.
        parent.removeView(this);
    }
}
