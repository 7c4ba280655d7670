/*
 * Steps through the lessons of one category, showing one page of HTML text with its image at a
 * time. onCreate reads the category title from the intent, opens LessonRepository, loads that
 * category's lessons and shows the first one. Each button press runs onNext to show the next
 * lesson until the list runs out; the button then turns into Done and goes back. Images come from
 * drawable resources named by each lesson and are downsampled before Glide shows them.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.database.LessonRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.SessionRecord;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class TopicDetailActivity extends AppCompatActivity {
  @BindView(R.id.topicDetailImageV) ImageView topicDetailImageV;
  @BindView(R.id.topicDetailTextV) TextView topicDetailTextV;
  @BindView(R.id.topicDetailButton) Button topicDetailButton;
  LessonRepository repository;
  List<SessionRecord> topics;
  /**
   * Index of the lesson on screen; onNext only moves it forward.
   */
  int currentIndex = 0;

  @OnClick(R.id.topicDetailButton)
  public void onNext(){
    // With three lessons, the first two presses move the index to 1 and 2 and show those lessons.
    // The third press moves it to 3, shows nothing new and switches the button to Done.
    currentIndex++;
    if(topics.size() > currentIndex) {
      SessionRecord topic = topics.get(currentIndex);
      topicDetailTextV.setText(TopicCardAdapter.fromHtml(topic.content));
      Glide.with(this).load(loadBitmapByName(topic.image)).apply(new RequestOptions().error(R.drawable.error_icon)).into(topicDetailImageV);
    }

    if(topics.size() == currentIndex){
      topicDetailButton.setText("Done");
      // This replaces the ButterKnife click listener, so later presses no longer reach onNext and
      // return to the previous screen instead.
      topicDetailButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          goBack();
        }
      });
    }
  }

  public void goBack(){
    super.onBackPressed();
  }

  /**
   * Doubles the factor while both halved sides, divided by it, stay at least the requested size.
   * For a 2000x1500 image and 500x500, the halves 1000x750 allow a factor of 2. Then 375 for the
   * height falls below 500, so the result is 2.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      while ((halfHeight / inSampleSize) >= reqHeight
          && (halfWidth / inSampleSize) >= reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  public Bitmap loadBitmapByName(String name){
    BitmapFactory.Options options = new BitmapFactory.Options();
    // getIdentifier looks the name up among this package's drawables at run time, so each lesson's
    // image name must match a drawable resource.
    int id = getResources().getIdentifier(name, "drawable", getPackageName());
    // Reads only the size first, so the sample size is worked out from the real dimensions.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(this.getResources(), id, options);
    options.inSampleSize = calculateInSampleSize(options, 500, 500);
    options.inJustDecodeBounds = false;
    Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), id, options);
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    bmp.compress(Bitmap.CompressFormat.JPEG, 50, bos);
    return bmp;
  }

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
    setContentView(R.layout.topic_detail_layout);
    ButterKnife.bind(this);
    // TopicListActivity sets this extra to the category name; here it serves both as the screen
    // title and as the key for the lesson query.
    String title = getIntent().getStringExtra("title");
    getSupportActionBar().setTitle(title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    AnalyticsLogger.logScreen(getApplication(), this.getClass().getName());
    repository = new LessonRepository(this);
    repository.open();
    topics = repository.getLessonsByCategory(title);

    // Expects the category to have at least one lesson, because the first one is read without a
    // size check.
    SessionRecord topic = topics.get(0);
    topicDetailTextV.setText(TopicCardAdapter.fromHtml(topic.content));
    topicDetailTextV.setMovementMethod(new ScrollingMovementMethod());
    Glide.with(this).load(loadBitmapByName(topic.image)).apply(new RequestOptions().error(R.drawable.error_icon)).into(topicDetailImageV);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Closes the repository opened in onCreate.
    repository.close();
  }
}
