/*
 * Lists the fourteen O/U syllables in a two-column RecyclerView and sends a tap to
 * BaybayinTracingActivity with that syllable's label and drawables. The characters list is created
 * once in onCreate and outlives the fragment's views. onCreateView fills it only while it is
 * empty, then builds a fresh layout manager, decoration, animator and clickable adapter around it
 * each time. Every screen display and every tap is reported to AnalyticsLogger, the taps under the
 * category O/U Characters.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.CharacterAdapter;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.OnItemClickListener;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.GridSpacingItemDecoration;
import capstone.inc.jaseltan.bayengapp.bayeng.model.CharacterItem;

import java.util.ArrayList;

public class OUCharacterFragment extends Fragment {

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * Parallel to both drawable arrays in loadCharacters. Reordering one array without the others
     * pairs a label with the wrong glyphs.
     */
    String[] labels = {
            "BO/BU",
            "DO/DU - RO/RU",
            "GO/GU",
            "HO/HU",
            "KO/KU",
            "LO/LU",
            "MO/MU",
            "NO/NU",
            "NGO/NGU",
            "PO/PU",
            "SO/SU",
            "TO/TU",
            "WO/WU",
            "YO/YU"
    };

    CharacterAdapter adapter;
    ArrayList<CharacterItem> characters;


    /**
     * Scales dp by the display density and rounds: 10 dp on a 3.0-density screen yields 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }



    /**
     * Builds the items from the three parallel arrays and signals the adapter held at that moment.
     * On the first view this is the listener-less adapter from onCreate.
     */
    private void loadCharacters(){

        int[] animatorDrawables = {
                R.drawable.baybayin_animator_bo,
                R.drawable.baybayin_animator_do,
                R.drawable.baybayin_animator_go,
                R.drawable.baybayin_animator_ho,
                R.drawable.baybayin_animator_ko,
                R.drawable.baybayin_animator_lo,
                R.drawable.baybayin_animator_mo,
                R.drawable.baybayin_animator_no,
                R.drawable.baybayin_animator_ngo,
                R.drawable.baybayin_animator_po,
                R.drawable.baybayin_animator_so,
                R.drawable.baybayin_animator_to,
                R.drawable.baybayin_animator_wo,
                R.drawable.baybayin_animator_yo,
        };

        int[] simplifiedDrawables = {
                R.drawable.simplified_baybayin_bu,
                R.drawable.simplified_baybayin_du,
                R.drawable.simplified_baybayin_gu,
                R.drawable.simplified_baybayin_hu,
                R.drawable.simplified_baybayin_ku,
                R.drawable.simplified_baybayin_lu,
                R.drawable.simplified_baybayin_mu,
                R.drawable.simplified_baybayin_nu,
                R.drawable.simplified_baybayin_ngu,
                R.drawable.simplified_baybayin_pu,
                R.drawable.simplified_baybayin_su,
                R.drawable.simplified_baybayin_tu,
                R.drawable.simplified_baybayin_wu,
                R.drawable.simplified_baybayin_yu,
        };

        // labels.length sets the count. Each drawable array needs at least that many entries, or
        // indexing throws.
        for (int i = 0; i < labels.length; i++) {
            CharacterItem temp = new CharacterItem(labels[i], animatorDrawables[i], simplifiedDrawables[i]);
            characters.add(temp);
        }
        // After this, the list holds 14 items until the fragment instance is discarded.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the loaded items survive when only the view
        // is destroyed and rebuilt.
        characters = new ArrayList<>();
        adapter = new CharacterAdapter(getActivity(), characters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.recycler_layout, container, false);
        ButterKnife.bind(this, view);
        AnalyticsLogger.logScreen(getActivity().getApplication(), getClass().getName());


        //loading grid with characters, once per fragment instance
        if (characters.isEmpty()) {
            // The empty check keeps a rebuilt view from doubling the list to 28 entries.
            loadCharacters();
        }


        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The first argument equals the grid's two spans. dpToPx(10) gives the spacing in pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A new adapter is needed for each view because this one captures the listener. It still
        // shares characters with the earlier adapter.
        adapter = new CharacterAdapter(getActivity(), characters,new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                AnalyticsLogger.logEvent(getActivity().getApplication(), "O/U Characters", "Tap", characters.get(position).getLetter());

                // The intent's extras mirror the CharacterItem getters. position is used as an
                // index into characters without a bounds check.
                Intent intent = new Intent(getActivity().getBaseContext(), BaybayinTracingActivity.class);
                intent.putExtra("letter",characters.get(position).getLetter());
                intent.putExtra("animated", characters.get(position).getAnimatedDrawable());
                intent.putExtra("static", characters.get(position).getStaticDrawable());

                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }
}
