/*
 * Hosts the ten lesson pages in a swipeable MaterialViewPager with a title strip. onCreate sets
 * the layout and binds the pager, then installs a FragmentStatePagerAdapter whose getItem and
 * getPageTitle map each position to one lesson fragment and its title; the title strip is linked
 * to the same ViewPager afterwards. The page order must match across getItem, getPageTitle and the
 * title list in DiscussionMainMenu, whose first tile opens this screen at page 0.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.CharacteristicsLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.ConsonantLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.FinalConsonantsLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.HistoryFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.IntroBaybayinLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.KudlitLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.SpanishKudlitLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.SpecialConsonantLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.TypographyLessonFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons.VowelLessonsFragment;

import com.github.florent37.materialviewpager.MaterialViewPager;

public class LessonActivity extends AppCompatActivity {

  @BindView(R.id.materialViewPager) MaterialViewPager mViewPager;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView, so this call comes first.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getSupportActionBar().hide();
    setContentView(R.layout.lessons_main_layout);
    ButterKnife.bind(this);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayUseLogoEnabled(false);
      actionBar.setHomeButtonEnabled(true);
    }
    // A state pager adapter creates fragments on demand and may save and drop them later, so
    // getItem builds a new instance on each call.
    mViewPager.getViewPager().setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

      @Override
      public Fragment getItem(int position) {
        Fragment frag = null;
        // With getCount fixed at 10, position % 10 equals the position itself, so positions 0 to 9
        // map straight to their cases and the default branch only serves values outside that
        // range.
        switch (position % 10) {
          case 0:
            frag = IntroBaybayinLessonFragment.newInstance();
          break;

          case 1:
            frag = HistoryFragment.newInstance();
            break;

          case 2:
            frag = CharacteristicsLessonFragment.newInstance();
            break;

          case 3:
            frag = TypographyLessonFragment.newInstance();
            break;

          case 4:
            frag = VowelLessonsFragment.newInstance();
            break;

          case 5:
            frag = ConsonantLessonFragment.newInstance();
            break;

          case 6:
            frag = FinalConsonantsLessonFragment.newInstance();
            break;

          case 7:
            frag = SpecialConsonantLessonFragment.newInstance();
            break;

          case 8:
            frag = KudlitLessonFragment.newInstance();
            break;

          case 9:
            frag = SpanishKudlitLessonFragment.newInstance();
            break;

          default:
            frag = IntroBaybayinLessonFragment.newInstance();
            break;
        }
        return frag;
      }

      // Must stay equal to the number of cases in getItem and getPageTitle; the offscreen limit
      // below is also set from it.
      @Override
      public int getCount() {
        return 10;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        CharSequence title = "";
        // Uses the same order as getItem, so position 4 gives the vowel title over
        // VowelLessonsFragment. A position with no case keeps the empty title.
        switch (position % 10) {
          case 0: title = getString(R.string.introduction_baybayin);
          break;
          case 1: title = getString(R.string.history_origins);
            break;
          case 2: title = getString(R.string.characteristics);
            break;
          case 3: title = getString(R.string.typo_text);
            break;
          case 4: title = getString(R.string.volew_char);
            break;
          case 5: title = getString(R.string.consonants_text);
            break;
          case 6: title = getString(R.string.final_consonants);
            break;
          case 7: title = getString(R.string.special_consonants);
            break;
          case 8: title = getString(R.string.kudlit);
            break;
          case 9: title = getString(R.string.spanish_kudlit);
            break;
        }
        return title;
      }
    });
    // With the limit equal to the page count, all ten lesson fragments stay alive, so swiping back
    // to a page does not rebuild it.
    mViewPager.getViewPager().setOffscreenPageLimit(mViewPager.getViewPager().getAdapter().getCount());
    // Linked after the adapter is set, so the strip can read the page titles from it.
    mViewPager.getPagerTitleStrip().setViewPager(mViewPager.getViewPager());
    // The logo view may be missing from the layout, hence the null check; when it is present,
    // tapping it refreshes the pager header.
    View logo = findViewById(R.id.logo_white);
    if (logo != null) {
      logo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mViewPager.notifyHeaderChanged();
          Toast.makeText(getApplicationContext(), "Yes, the title is clickable", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow runs the back handling and then finishes this activity.
    if (item.getItemId() == android.R.id.home) {
      super.onBackPressed();
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
