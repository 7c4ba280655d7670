/*
 * Keeps the intro screen's controls in step with the pager. On each selected page it moves the dot
 * indicator and chooses which buttons show; the scroll callbacks do nothing.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves the highlighted dot, and on the last slide swaps Skip and Next for Done.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    final IntroPagerActivity activity;

    public PageChangeListener(IntroPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.highlightCircle(position);
        // Index 4 is the fifth and last slide built by IntroPagerAdapter; if the slide count
        // changes, this number has to change with it.
        if (position == 4) {
            activity.skipButton.setVisibility(View.GONE);
            activity.nextButton.setVisibility(View.GONE);
            activity.doneButton.setVisibility(View.VISIBLE);
        } else {
            activity.skipButton.setVisibility(View.VISIBLE);
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
