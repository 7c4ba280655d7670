/*
 * Shows the fourteen consonant glyphs used with the Spanish kudlit in a two-column grid and starts
 * BaybayinTracingActivity for the tapped one. Unlike the syllable fragments, it loads its items in
 * onCreate, which runs once per instance, so onCreateView needs no empty-list check. onCreateView
 * only binds the RecyclerView, sets up the grid and swaps in an adapter with a click handler over
 * the same list. Screen views and taps go to AnalyticsLogger.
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

public class SpanishKudlitFragment extends Fragment {

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * Each label sits at the same index as its animated and simplified drawables in
     * loadCharacters.
     */
    String[] labels = {
            "B",
            "D",
            "G",
            "H",
            "K",
            "L",
            "M",
            "N",
            "NG",
            "P",
            "S",
            "T",
            "W",
            "Y"
    };

    CharacterAdapter adapter;
    ArrayList<CharacterItem> characters;


    /**
     * Rounds dp times screen density to an int: 10 dp at density 1.0 gives 10 px, and at 2.0 gives
     * 20 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }



    /**
     * Fills characters once and notifies the adapter created just before it in onCreate.
     */
    private void loadCharacters(){

        int[] animatorDrawables = {
                R.drawable.baybayin_animator_b,
                R.drawable.baybayin_animator_d,
                R.drawable.baybayin_animator_g,
                R.drawable.baybayin_animator_h,
                R.drawable.baybayin_animator_k,
                R.drawable.baybayin_animator_l,
                R.drawable.baybayin_animator_m,
                R.drawable.baybayin_animator_n,
                R.drawable.baybayin_animator_ng,
                R.drawable.baybayin_animator_p,
                R.drawable.baybayin_animator_s,
                R.drawable.baybayin_animator_t,
                R.drawable.baybayin_animator_w,
                R.drawable.baybayin_animator_y,
        };

        int[] simplifiedDrawables = {
                R.drawable.simplified_baybayin_b,
                R.drawable.simplified_baybayin_d,
                R.drawable.simplified_baybayin_g,
                R.drawable.simplified_baybayin_h,
                R.drawable.simplified_baybayin_k,
                R.drawable.simplified_baybayin_l,
                R.drawable.simplified_baybayin_m,
                R.drawable.simplified_baybayin_n,
                R.drawable.simplified_baybayin_ng,
                R.drawable.simplified_baybayin_p,
                R.drawable.simplified_baybayin_s,
                R.drawable.simplified_baybayin_t,
                R.drawable.simplified_baybayin_w,
                R.drawable.simplified_baybayin_y,
        };

        // All 14 labels are paired by index. A shorter drawable array throws
        // ArrayIndexOutOfBoundsException.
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
        // Order matters: loadCharacters calls adapter.notifyDataSetChanged, so the adapter must be
        // assigned first or that call throws NullPointerException.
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
        // Spacing of 10 dp converted to pixels for two columns, added to the new RecyclerView each
        // time a view is inflated.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Supersedes the onCreate adapter with a clickable one over the same, already filled list.
        adapter = new CharacterAdapter(getActivity(), characters,new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //Log if value is tapped
                AnalyticsLogger.logEvent(getActivity().getApplication(), "Spanish Kudlit", "Tap", characters.get(position).getLetter());

                // The tapped item's label and both drawable ids are passed under the keys letter,
                // animated and static.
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
