// Stand-in for MaterialViewPager (com.github.florent37.materialviewpager.MaterialViewPager): a
// vertical LinearLayout, usable in XML layouts, with a plain coloured header, a tab strip showing
// the pages' titles (SmartTabLayout, from the served smarttablayout library) and a ViewPager with a
// fixed id below it. The header sits above the pages, so it never covers them.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MaterialViewPager extends LinearLayout {

    /** One id for the ViewPager of every instance, so the pages' fragments find their container again when the activity is re-created. */
    private static final int VIEW_PAGER_ID = View.generateViewId();

    private final FrameLayout header;
    private final SmartTabLayout tabStrip;
    private final ViewPager viewPager;

    public MaterialViewPager(Context context) {
        this(context, null);
    }

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        header = new FrameLayout(context);
        header.setBackgroundColor(Color.rgb(0x60, 0x7D, 0x8B));
        // The header keeps a fixed height of 96 dp here; in the library it sits behind the pages
        // and shrinks as they scroll.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (96 * density)));

        tabStrip = new SmartTabLayout(context);
        tabStrip.setBackgroundColor(Color.WHITE);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));

        viewPager = new ViewPager(context);
        viewPager.setId(VIEW_PAGER_ID);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** The tab strip: setViewPager(getViewPager()) shows the adapter's page titles, and a tapped title opens its page. */
    public SmartTabLayout getPagerTitleStrip() {
        return tabStrip;
    }

    /** The header has no content of its own that could change, so this only redraws it. */
    public void notifyHeaderChanged() {
        header.invalidate();
    }
}
