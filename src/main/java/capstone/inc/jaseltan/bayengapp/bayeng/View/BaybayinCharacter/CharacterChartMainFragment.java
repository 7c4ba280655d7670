/*
 * Builds the Baybayin character chart: a ViewPager of five child fragments with SmartTabLayout
 * tabs, one per syllable group. It also reconfigures the host activity's support action bar,
 * putting in a custom profile icon that opens an informational dialog.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CharacterChartMainFragment extends Fragment {

    FragmentPagerItemAdapter pagerAdapter;

    @BindView(R.id.viewpagertab)
    SmartTabLayout viewPagerTab;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    // action bar
    ActionBar actionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Expects the host to be an AppCompatActivity with a support action bar; otherwise the
        // cast or the calls below will fail.
        super.onCreate(savedInstanceState);

        //Vector Compat Support
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        //Start ActionBar
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setElevation(0.0F);
        actionBar.setTitle("Baybayin");
        // setDisplayOptions replaces all display flags, so only the custom view is shown and the
        // title set above is hidden.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.character_chart_layout, container, false);

        // Butter Knife
        ButterKnife.bind(this, view);

        //Log screen view
        AnalyticsLogger.logScreen(getActivity().getApplication(), getClass().getName());


        // Tabs appear in the order they are added. The child fragment manager makes the pages
        // belong to this fragment rather than to the activity.
        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getActivity())
                .add("Vowels", VowelsFragment.class)
                .add("A Sound", ConsonantFragment.class)
                .add("E/I Sound", EICharacterFragment.class)
                .add("O/U Sound", OUCharacterFragment.class)
                .add("Spanish Kudlit", SpanishKudlitFragment.class)
                .create());

        viewPager.setAdapter(pagerAdapter);
        // This must run after setAdapter, because the tabs are built from the adapter's page
        // titles.
        viewPagerTab.setViewPager(viewPager);

        LayoutInflater inflaterProfile = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent, so the layout's root layout parameters are not
        // applied.
        View actionbarProfileButton = inflaterProfile.inflate(R.layout.actionbar_profile_button_layout,null);

        //Actionbar Profile Button
        ImageView profileIcon = (ImageView) actionbarProfileButton.findViewById(R.id.profileIcon);

        profileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getActivity())
                        .title("Hello!")
                        .content("I'm currently working on this module to track your learning progress. ")
                        .positiveText("Ok")
                        .show();
            }
        });

        // Each time onCreateView runs, the action bar's custom view is replaced with a freshly
        // inflated one.
        actionBar.setCustomView(actionbarProfileButton);

        return view;

    }


}
