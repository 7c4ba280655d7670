/*
 * Shows a two-column grid of lesson topics and opens the lesson pager when the first tile is
 * tapped. onCreate builds the empty list and its DiscussionAdapter, fills the list through
 * populateItems, then attaches the grid layout, the spacing decoration, the adapter and a touch
 * listener to the bound RecyclerView. populateItems needs the list and adapter to exist already,
 * so it must run after they are created.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.DiscussionAdapter;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.GridSpacingItemDecoration;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.RecyclerItemClickListener;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import java.util.ArrayList;
import java.util.List;

public class DiscussionMainMenu extends AppCompatActivity {
    @BindView(R.id.discussRecyclerView)
    RecyclerView discussRecyclerView;
    DiscussionAdapter adapter;
    List<TopicItem> discussionItems;

    /**
     * This is passed to the spacing decoration, while the grid layout manager is given the literal
     * 2, so both values must change together.
     */
    int spanCount = 2; // 2 columns
    int spacing = 30;
    boolean includeEdge = false;
    String[] menuTitles;

    /**
     * Adds one TopicItem per title and then tells the adapter to redraw. The titles follow the
     * same order as the pages in LessonActivity. Every item gets the first entry of menuIcons
     * whatever the title count, so the ten titles give ten tiles with the same icon.
     */
    public void populateItems(){
        menuTitles = new String[]{getString(R.string.introduction_baybayin), getString(R.string.history_origins),
                getString(R.string.characteristics), getString(R.string.typo_text),
                getString(R.string.volew_char), getString(R.string.consonants_text),
                getString(R.string.final_consonants), getString(R.string.special_consonants),
                getString(R.string.kudlit), getString(R.string.spanish_kudlit)
        };
        int[] menuIcons = {R.drawable.baybayinlogo, R.drawable.baybayinlogo,R.drawable.baybayinlogo, R.drawable.baybayinlogo};
        for (int i = 0; i < menuTitles.length; i++){
            TopicItem item = new TopicItem(menuTitles[i], menuIcons[0]);
            discussionItems.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back: it runs the back handling and then finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discussion_main_layout);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Learn");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        discussionItems = new ArrayList<>();
        adapter = new DiscussionAdapter(this, discussionItems);
        populateItems();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        discussRecyclerView.setLayoutManager(mLayoutManager);
        discussRecyclerView.setItemAnimator(new DefaultItemAnimator());
        discussRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        discussRecyclerView.setAdapter(adapter);
        // RecyclerItemClickListener reports each tap with the adapter position of the tile.
        discussRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only position 0, the introduction tile, starts LessonActivity; taps on every
                // other tile do nothing.
                switch(position)
                {
                    case 0:
                        startActivity(new Intent(DiscussionMainMenu.this, LessonActivity.class));
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
            }
        }));
    }
}
