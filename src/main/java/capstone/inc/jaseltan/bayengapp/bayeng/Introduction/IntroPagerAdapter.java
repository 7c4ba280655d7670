/*
 * Supplies the intro ViewPager with its slides: getCount fixes the number at five, and getItem
 * maps each position to a layout resource and builds a fresh IntroPane from it. Extending
 * FragmentStatePagerAdapter means slides that leave the screen may be destroyed and later rebuilt
 * through getItem.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * The five intro slides, each an IntroPane built from its layout.
 */
public class IntroPagerAdapter extends FragmentStatePagerAdapter {

    final IntroPagerActivity activity;

    public IntroPagerAdapter(IntroPagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Must match the five cases in getItem and the last-slide index 4 that PageChangeListener
        // checks.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        int layout;
        switch (position) {
            case 0:
                layout = R.layout.fragment_intro_first;
                break;
            case 1:
                layout = R.layout.fragment_intro_second;
                break;
            case 2:
                layout = R.layout.fragment_intro_third;
                break;
            case 3:
                layout = R.layout.fragment_intro_fourth;
                break;
            case 4:
                layout = R.layout.fragment_intro_fifth;
                break;
            // Positions outside 0 to 4 give null; the pager only asks for positions below
            // getCount.
            default:
                return null;
        }
        return IntroPane.newInstance(layout);
    }
}
