/*
 * Lists the lesson categories from LessonRepository and opens TopicDetailActivity for the one
 * tapped. onCreate opens the repository, reads the categories into topics and attaches a vertical
 * list whose adapter forwards each tap with its position. The tap handler passes the category
 * title as the "title" extra, which TopicDetailActivity uses to load that category's lessons. The
 * repository and the database helper are closed in onDestroy.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.OnItemClickListener;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonDatabaseHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;

import java.util.ArrayList;

public class TopicListActivity extends AppCompatActivity {
  @BindView(R.id.topicRecyclerView) RecyclerView topicRecyclerView;

  TopicAdapter topicAdapter;
  ArrayList<TopicItem> topics;
  LessonDatabaseHelper database;
  LessonRepository repository;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      super.onBackPressed();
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
    setContentView(R.layout.topic_recycler_layout);
    ButterKnife.bind(this);

    database = new LessonDatabaseHelper(this);
    repository = new LessonRepository(this);

    // The repository must be opened before getCategories is called below.
    repository.open();
    getSupportActionBar().setTitle("Let's Learn");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    AnalyticsLogger.logScreen(getApplication(), this.getClass().getName());

    topics = new ArrayList<>();
    // The list from getCategories replaces the empty one just created, and tap positions index
    // into it.
    topics = repository.getCategories();
    topicAdapter = new TopicAdapter(this, topics);
    topicAdapter.notifyDataSetChanged();
    topicRecyclerView.setHasFixedSize(true);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    topicRecyclerView.setLayoutManager(linearLayoutManager);
    topicRecyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
    // The adapter attached below is this one, which carries the tap handler; it reads the same
    // topics list as the instance built earlier.
    topicAdapter = new TopicAdapter(this, topics , new OnItemClickListener(){
      @Override
      public void onItemClick(View view, int position) {
        Intent topicDetail = new Intent(TopicListActivity.this, TopicDetailActivity.class);
        // The position is the tapped row, so it indexes the same topics list the adapter shows;
        // the title is also logged as the analytics event label.
        topicDetail.putExtra("title", topics.get(position).getTitle());
        AnalyticsLogger.logEvent(getApplication(), "TopicList", "View Topic", topics.get(position).getTitle());
        startActivity(topicDetail);
      }
    });
    topicRecyclerView.setAdapter(topicAdapter);
  }

  @Override
  public void onDestroy() {
    // Closes what onCreate opened, so nothing may use the repository or the helper after this.
    super.onDestroy();
    repository.close();
    database.close();
  }
}
