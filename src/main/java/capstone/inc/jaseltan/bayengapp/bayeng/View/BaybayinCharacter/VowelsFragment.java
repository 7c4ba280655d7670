/*
 * Shows the three vowel glyphs A, E/I and O/U in a two-column grid and opens
 * BaybayinTracingActivity for the tapped glyph. onCreate creates the list and an adapter, then
 * loads the items. onCreateView binds the view, configures the grid and installs a clickable
 * adapter over that same list. Each tap is logged under the category Vowels.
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

public class VowelsFragment extends Fragment {

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * One label per glyph. E/I and O/U each share a single glyph.
     */
    String[] labels = {"A", "E/I", "O/U"};

    CharacterAdapter adapter;
    ArrayList<CharacterItem> characters;


    /**
     * Turns dp into rounded pixels using the display density: 10 dp at 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Adds three items built from the labels and the matching drawable entries, then notifies the
     * adapter from onCreate.
     */
    private void loadCharacters(){

        int[] animatorDrawables = {
                R.drawable.baybayin_animator_a,
                R.drawable.baybayin_animator_e,
                R.drawable.baybayin_animator_o,
        };

        int[] simplifiedDrawables = {
                R.drawable.simplified_baybayin_a,
                R.drawable.simplified_baybayin_ei,
                R.drawable.simplified_baybayin_ou,
        };

        // Runs three times, indexing both drawable arrays with the same i as labels.
        for (int i = 0; i < labels.length; i++) {
            CharacterItem temp = new CharacterItem(labels[i], animatorDrawables[i], simplifiedDrawables[i]);
            characters.add(temp);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        characters = new ArrayList<>();
        // The adapter must exist before loadCharacters below, which calls notifyDataSetChanged on
        // it.
        adapter = new CharacterAdapter(getActivity(), characters);

        //loading grid with characters
        loadCharacters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.recycler_layout, container, false);
        ButterKnife.bind(this, view);
        AnalyticsLogger.logScreen(getActivity().getApplication(), getClass().getName());



        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The decoration's span argument is kept equal to the grid's 2 columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // A new adapter holding the click listener takes over from the onCreate one and reads the
        // same characters list.
        adapter = new CharacterAdapter(getActivity(), characters,new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity().getBaseContext(), BaybayinTracingActivity.class);
                intent.putExtra("letter",characters.get(position).getLetter());
                intent.putExtra("animated", characters.get(position).getAnimatedDrawable());
                intent.putExtra("static", characters.get(position).getStaticDrawable());

                // Logged after the intent is filled and just before the activity is started.
                AnalyticsLogger.logEvent(getActivity().getApplication(), "Vowels", "Tap", characters.get(position).getLetter());
                getActivity().startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        return view;
    }
}
