/*
 * Shows the fourteen consonant syllables as cards in a two-column grid. Names, animated drawables
 * and static drawables sit in three parallel arrays that are combined into CharacterItems. Tapping
 * a card opens BaybayinTracingActivity with that card's letter and drawable ids.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.content.Intent;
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

public class ConsonantFragment extends Fragment {

    ArrayList<CharacterItem> characters;
    CharacterAdapter adapter;

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * Index i here must match index i in both drawable arrays inside loadCharacters.
     */
    String[] syllableNames = {
            "Ba",
            "Da/Ra",
            "Ga",
            "Ha",
            "Ka",
            "La",
            "Ma",
            "Na",
            "NGa",
            "Pa",
            "Sa",
            "Ta",
            "Wa",
            "Ya"
    };

    /**
     * Converts density-independent pixels to rounded pixels; for example, 10 dp at density 2.0
     * gives 20 px.
     */
    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private void loadCharacters(){
        int[] animated = {
                R.drawable.baybayin_animator_ba,
                R.drawable.baybayin_animator_da,
                R.drawable.baybayin_animator_ga,
                R.drawable.baybayin_animator_ha,
                R.drawable.baybayin_animator_ka,
                R.drawable.baybayin_animator_la,
                R.drawable.baybayin_animator_ma,
                R.drawable.baybayin_animator_na,
                R.drawable.baybayin_animator_nga,
                R.drawable.baybayin_animator_pa,
                R.drawable.baybayin_animator_sa,
                R.drawable.baybayin_animator_ta,
                R.drawable.baybayin_animator_wa,
                R.drawable.baybayin_animator_ya
        };
        int[] staticImages = {
                R.drawable.simplified_baybayin_ba,
                R.drawable.simplified_baybayin_da,
                R.drawable.simplified_baybayin_ga,
                R.drawable.simplified_baybayin_ha,
                R.drawable.simplified_baybayin_ka,
                R.drawable.simplified_baybayin_la,
                R.drawable.simplified_baybayin_ma,
                R.drawable.simplified_baybayin_na,
                R.drawable.simplified_baybayin_nga,
                R.drawable.simplified_baybayin_pa,
                R.drawable.simplified_baybayin_sa,
                R.drawable.simplified_baybayin_ta,
                R.drawable.simplified_baybayin_wa,
                R.drawable.simplified_baybayin_ya
        };
        // The loop bound is syllableNames.length, so a shorter drawable array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < syllableNames.length; i++) {
            CharacterItem character = new CharacterItem(syllableNames[i], animated[i], staticImages[i]);
            characters.add(character);
        }
        // This notifies the adapter made in onCreate, which onCreateView then replaces.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is created with the fragment instance, so it survives view recreation, and the
        // isEmpty check in onCreateView keeps it from being filled twice.
        characters = new ArrayList<CharacterItem>();
        adapter = new CharacterAdapter(getActivity(), characters);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recycler_layout, container, false);

        // Butter Knife
        ButterKnife.bind(this, view);

        //Log screen view
        AnalyticsLogger.logScreen(getActivity().getApplication(), getClass().getName());

        //load character cards, once per fragment instance
        if (characters.isEmpty()) {
            loadCharacters();
        }

        // The span count of 2 here must match the 2 passed to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Replaces the adapter from onCreate with one over the same list that also handles taps.
        adapter = new CharacterAdapter(getActivity(), characters, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //Log event
                AnalyticsLogger.logEvent(getActivity().getApplication(), "Consonants","Tap", characters.get(position).getLetter());

                // Transition
                Intent i = new Intent(getActivity().getBaseContext(), BaybayinTracingActivity.class);
                // These extra keys are the ones that BaybayinTracingActivity reads in onCreate.
                i.putExtra("letter", characters.get(position).getLetter());
                i.putExtra("animated", characters.get(position).getAnimatedDrawable());
                i.putExtra("static", characters.get(position).getStaticDrawable());
                getActivity().startActivity(i);
                
            }
        });
        recyclerView.setAdapter(adapter);

        return view;

    }

}
