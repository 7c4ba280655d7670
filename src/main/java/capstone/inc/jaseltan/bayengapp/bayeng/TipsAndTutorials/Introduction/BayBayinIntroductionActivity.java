/*
 * Shows the scrolling introduction layout under a theme-colored action bar with an up arrow, and
 * records one screen view with the app's analytics tracker. The proceed button is handed a
 * ProceedClickListener that holds this activity.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials.Introduction;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Button;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class BayBayinIntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_baybayin_scroll);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //track screens
        ApplicationBaybayin application = (ApplicationBaybayin) getApplication();
        Tracker tracker = application.getTracker(AnalyticsIds.APP_TRACKER);
        // The screen name is the activity's class name relative to its package, so renaming or
        // moving the class changes what analytics reports.
        tracker.setScreenName(getLocalClassName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Button proceedButton = (Button) findViewById(R.id.proceedtoLearnbt);
        //when you click the proceedtolearn button
        proceedButton.setOnClickListener(new ProceedClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                    // The up arrow behaves exactly like Back: it pops this activity rather than
                    // navigating to a declared parent, and returning true consumes the event.
                    super.onBackPressed();
                    handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
