/*
 * Shows a chart fragment: a spinner of five chart topics above an image, with a banner ad appended
 * below them, and sends a screen view to the app's analytics tracker when created. onCreate sends
 * the analytics hit, onCreateView builds the spinner, image and ad, and onDestroyView destroys the
 * ad created there. Spinner selections go to CharacterChartSpinnerListener, which is given this
 * fragment and so can reach the package-visible spinner and characterImage fields.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Characters;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CharacterChartActivity extends Fragment {

    private String[] chartTopics;
    ImageView characterImage;
    Spinner spinner;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen name sent is the host activity's local class name, not this fragment's, so
        // the hit is recorded under whichever activity holds the fragment; getActivity() must be
        // non-null here, which holds once the fragment is attached.
        ApplicationBaybayin application = (ApplicationBaybayin) getActivity().getApplication();
        Tracker t = application.getTracker(AnalyticsIds.APP_TRACKER);
        String name = getActivity().getLocalClassName();
        t.setScreenName(name);
        t.send(new HitBuilders.ScreenViewBuilder().build());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.character_chart_layout, container, false);
        spinner = (Spinner) rootView.findViewById(R.id.spinnercharacteritem);
        characterImage = (ImageView) rootView.findViewById(R.id.characterchartimage);
        // The order of this array fixes the spinner positions, 0 for Vowels through 4 for Spanish
        // Kudlit, so any code that maps a selected position to a chart depends on it.
        chartTopics = new String[]{"Vowels", "Consonants", "E/I Characters", "O/U Characters", "Spanish Kudlit"};
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, chartTopics);

        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new CharacterChartSpinnerListener(this));

        // A new AdView is created each time the view is inflated; onDestroyView releases the old one.
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        String adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adView.setAdUnitId(adUnit);

        // The banner is added as the last child of this layout, after whatever the inflated XML
        // already places there.
        final LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout);
        linearLayout.addView(adView);

        //loading ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        adView.destroy();
        super.onDestroyView();
    }

}
