// Stand-in for TapTargetView's TapTarget (com.getkeepsafe.taptargetview.TapTarget): the view to
// point out, its title and description, and how the TapTargetView stand-in draws them.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;

    int outerCircleColorRes = -1;
    float outerCircleAlpha = 0.96f;
    int targetCircleColorRes = -1;
    int dimColorRes = -1;
    int titleTextColorRes = -1;
    int descriptionTextColorRes = -1;
    int titleTextSize = 20;
    int descriptionTextSize = 18;
    Typeface typeface;
    boolean drawShadow;
    boolean cancelable = true;
    boolean tintTarget = true;
    boolean transparentTarget;
    int targetRadius = 44;

    protected TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, String title, String description) {
        // Only the view is checked here; the library's TapTarget also rejects a null title with an
        // IllegalArgumentException.
        if (view == null) {
            throw new IllegalArgumentException("Given null view to target");
        }
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        // Any alpha is kept here; the library throws IllegalArgumentException for a value outside
        // 0 to 1.
        outerCircleAlpha = alpha;
        return this;
    }

    public TapTarget targetCircleColor(int colorRes) {
        targetCircleColorRes = colorRes;
        return this;
    }

    /** Title and description colour at once. */
    public TapTarget textColor(int colorRes) {
        titleTextColorRes = colorRes;
        descriptionTextColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextColor(int colorRes) {
        titleTextColorRes = colorRes;
        return this;
    }

    public TapTarget descriptionTextColor(int colorRes) {
        descriptionTextColorRes = colorRes;
        return this;
    }

    /** In sp. */
    public TapTarget titleTextSize(int sp) {
        // A negative size is kept here; the library rejects it with an IllegalArgumentException.
        titleTextSize = sp;
        return this;
    }

    /** In sp. */
    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    /** Dims what is behind the overlay with this colour at 30 %. */
    public TapTarget dimColor(int colorRes) {
        dimColorRes = colorRes;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    /** Whether a tap outside the target dismisses the overlay. */
    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }

    /** Whether the target circle is left clear, so the view shows through. */
    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    /** In dp. */
    public TapTarget targetRadius(int dp) {
        targetRadius = dp;
        return this;
    }
}
