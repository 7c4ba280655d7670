/*
 * Shows the lessons of the "typography" category as a vertical list of cards. onViewCreated binds
 * the RecyclerView, opens a LessonRepository, loads that category's SessionRecord rows and gives
 * them to a TopicCardAdapter. onDestroyView closes the same repository, so opening and closing
 * happen once per created view. newInstance and the empty constructor let the framework recreate
 * the fragment without arguments.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.TopicCardAdapter;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonDatabaseHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.SessionRecord;

import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;

import java.util.ArrayList;
import java.util.List;

public class TypographyLessonFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated, not during onCreateView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;



    TopicCardAdapter adapter;
    LessonDatabaseHelper loader;
    /**
     * Must be opened in onViewCreated before onDestroyView closes it; each view gets its own
     * instance.
     */
    LessonRepository database;
    List<SessionRecord> lessons;
    public static TypographyLessonFragment newInstance() {
        return new TypographyLessonFragment();
    }
    public TypographyLessonFragment() {
        // Required empty public constructor
    }

    /**
     * Inflation only; attachToRoot is false because the fragment manager attaches the view to the
     * container. Everything else happens in onViewCreated on this inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the open call in onViewCreated, releasing the repository when its view goes
        // away.
        database.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding first lets the RecyclerView setup below use mRecyclerView.
        ButterKnife.bind(this, view);
        loader = new LessonDatabaseHelper(getActivity());
        database = new LessonRepository(getActivity());
        database.open();
        // This string is the only difference from the other lesson fragments; it selects which
        // category's records are listed.
        lessons = database.getLessonsByCategory("typography");
        adapter = new TopicCardAdapter(lessons);
        adapter.refresh();
        List<SessionRecord> mDataSet = new ArrayList<>();
        for (int i = 0; i < lessons.size(); i++){
            mDataSet.add(new SessionRecord());
        }
        // Cards are stacked in a single vertical column, and setHasFixedSize lets RecyclerView
        // avoid resizing itself when items change.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        // Attached after the layout manager and header decoration, so the first layout already
        // includes both.
        mRecyclerView.setAdapter(new TopicCardAdapter(lessons));
    }
}
