/*
 * Shows the fourteen E/I syllable glyphs in a two-column grid and opens BaybayinTracingActivity
 * for the tapped one. onCreate makes the empty list and a first adapter. onCreateView then binds
 * the RecyclerView, fills the list through loadCharacters the first time, and installs a new
 * adapter over the same list with a click listener. The list lives on the fragment instance across
 * view rebuilds, while the adapter and the decoration are remade for each new view.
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

public class EICharacterFragment extends Fragment {

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    /**
     * Index i pairs with entry i of both drawable arrays in loadCharacters, so all three must keep
     * the same order and length.
     */
    String[] labels = {
            "Be/Bi",
            "De/Di - Re/Ri",
            "Ge/Gi",
            "He/Hi",
            "Ke/Ki",
            "Le/Li",
            "Me/Mi",
            "Ne/Ni",
            "NGe/NGi",
            "Pe/Pi",
            "Se/Si",
            "Te/Ti",
            "We/Wi",
            "Ye/Yi",
    };

    CharacterAdapter adapter;
    ArrayList<CharacterItem> characters;


    /**
     * Converts density-independent pixels to whole pixels for this screen: 10 dp at density 2.0
     * gives 20 px, and at 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Appends one CharacterItem per label and notifies the current adapter. Called from
     * onCreateView, that adapter is still the one built in onCreate, which is replaced right
     * after.
     */
    private void loadCharacters(){

        int[] animatorDrawables = {
                R.drawable.baybayin_animator_be,
                R.drawable.baybayin_animator_de,
                R.drawable.baybayin_animator_ge,
                R.drawable.baybayin_animator_he,
                R.drawable.baybayin_animator_ke,
                R.drawable.baybayin_animator_le,
                R.drawable.baybayin_animator_me,
                R.drawable.baybayin_animator_ne,
                R.drawable.baybayin_animator_nge,
                R.drawable.baybayin_animator_pe,
                R.drawable.baybayin_animator_se,
                R.drawable.baybayin_animator_te,
                R.drawable.baybayin_animator_we,
                R.drawable.baybayin_animator_ye,
        };

        int[] simplifiedDrawables = {
                R.drawable.simplified_baybayin_bi,
                R.drawable.simplified_baybayin_di,
                R.drawable.simplified_baybayin_gi,
                R.drawable.simplified_baybayin_hi,
                R.drawable.simplified_baybayin_ki,
                R.drawable.simplified_baybayin_li,
                R.drawable.simplified_baybayin_mi,
                R.drawable.simplified_baybayin_ni,
                R.drawable.simplified_baybayin_ngi,
                R.drawable.simplified_baybayin_pi,
                R.drawable.simplified_baybayin_si,
                R.drawable.simplified_baybayin_ti,
                R.drawable.simplified_baybayin_wi,
                R.drawable.simplified_baybayin_yi,
        };

        // The loop is bounded by labels, so a drawable array shorter than labels throws
        // ArrayIndexOutOfBoundsException, and a longer one leaves its extra entries unused.
        for (int i = 0; i < labels.length; i++) {
            CharacterItem temp = new CharacterItem(labels[i], animatorDrawables[i], simplifiedDrawables[i]);
            characters.add(temp);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must exist before onCreateView, because loadCharacters and both adapters share
        // this one instance.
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
            // Skipped when the view is rebuilt for the same instance, which would otherwise append
            // a second set of 14 items.
            loadCharacters();
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The decoration goes onto the freshly inflated RecyclerView, so rebuilds do not stack
        // decorations. Its 2 matches the span count above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Replaces the onCreate adapter with one that carries the click listener and is backed by
        // the same list, so the items already loaded appear.
        adapter = new CharacterAdapter(getActivity(), characters,new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Logged under category "E/I Characters" with the tapped label as the event label.
                AnalyticsLogger.logEvent(getActivity().getApplication(), "E/I Characters", "Tap", characters.get(position).getLetter());

                // position indexes characters directly. The extras carry the label and the two
                // drawable ids under the keys letter, animated and static.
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
