// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads.AdView, Play services):
// a plain grey box labelled as an ad placeholder, usable in code and in XML layouts; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private final TextView label;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setTextColor(Color.DKGRAY);
        label.setGravity(Gravity.CENTER);
        label.setText("Ad (placeholder)");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        label.setText("Ad (placeholder)\n" + (adUnitId == null ? "" : adUnitId));
        Log.i(MobileAds.TAG, "AdView.loadAd " + adUnitId);
    }

    /**
     * Does nothing in this stub, like pause and destroy below, whereas the real AdView resumes,
     * pauses and destroys the ad it shows.
     */
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            int w = resolveSize((int) (adSize.getWidth() * density), widthMeasureSpec);
            int h = resolveSize((int) (adSize.getHeight() * density), heightMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
