/*
 * Displays the topics stored under the "spanishkudlit" key as a column of cards. onViewCreated
 * runs the setup in order: ButterKnife binding, opening a LessonRepository, fetching topics, and
 * installing a TopicCardAdapter with a vertical layout. The repository stays open until
 * onDestroyView closes it.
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

import java.util.ArrayList;
import java.util.List;

public class SpanishKudlitLessonFragment extends Fragment {

    List<SessionRecord> topics;
    LessonRepository loader;
    LessonDatabaseHelper database;
    TopicCardAdapter adapter;

    /**
     * Package-visible so SpanishKudlitLessonFragment_ViewBinding can assign it; it is null until
     * onViewCreated binds it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Sets no arguments Bundle; the category comes from the fixed key in onViewCreated.
     */
    public static SpanishKudlitLessonFragment newInstance() {
        return new SpanishKudlitLessonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recyclerview, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the open in onViewCreated, one open and one close for each view.
        loader.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before mRecyclerView is used below; without it the field would still be null.
        ButterKnife.bind(this,view);

        database = new LessonDatabaseHelper(getActivity());
        loader = new LessonRepository(getActivity());
        loader.open();
        topics = loader.getTopics("spanishkudlit");

        adapter = new TopicCardAdapter(topics);
        adapter.notifyDataSetChanged();
        List<SessionRecord> currentSession = new ArrayList<>();
        for(int i =0; i<topics.size(); i++){
            currentSession.add(new SessionRecord());

        }



        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // Adds a decoration from the MaterialViewPager library to the list, alongside the layout
        // manager set above.
        mRecyclerView.addItemDecoration(new com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator());

        mRecyclerView.setAdapter(new TopicCardAdapter(topics));




    }
}
