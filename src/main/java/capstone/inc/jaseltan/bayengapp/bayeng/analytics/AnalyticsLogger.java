/*
 * Combines three roles. The one instance method, switchFragment, swaps fragments in a host's
 * container. The static logEvent and logScreen send hits to the tracker the Application provides,
 * and loadAd and showAd share one static interstitial. getBitmapFromView renders a view over its
 * background onto a new bitmap.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.analytics;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Shows the dashboard's fragments, and reports events and screen views to the app's tracker,
 * keeps the interstitial ad and draws views into bitmaps for sharing.
 */
public class AnalyticsLogger {

    /**
     * One interstitial for the whole process; each loadAd replaces it, and showAd uses whichever
     * was created last.
     */
    private static InterstitialAd interstitialAd;

    /**
     * The dashboard builds its switcher before onCreate; the host is handed to switchFragment.
     */
    public AnalyticsLogger(Activity activity) {
    }

    /**
     * Replaces the content of the dashboard's fragment container with the given fragment.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack, AppCompatActivity host) {
        android.support.v4.app.FragmentTransaction transaction = host.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // The back stack entry is named after the fragment's class, and Back then restores the
            // previous fragment; without it, the replaced fragment cannot be returned to.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    public static void logEvent(Application application, String category, String action, String label) {
        tracker(application).send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    public static void logScreen(Application application, String screenName) {
        Tracker tracker = tracker(application);
        // The screen name is set on the tracker itself, so later hits from the same tracker carry
        // it too until it is set again.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private static Tracker tracker(Application application) {
        return ((ApplicationBaybayin) application).getTracker(AnalyticsIds.APP_TRACKER);
    }

    /**
     * Loads the interstitial that showAd shows.
     */
    public static void loadAd(Application application, String adUnitId) {
        interstitialAd = new InterstitialAd(application);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showAd() {
        // Does nothing while no ad has been requested or the latest one has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static Bitmap getBitmapFromView(View view) {
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes; a
        // view not yet laid out gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With no background, the bitmap is filled white first, so transparent parts of the view
        // come out white rather than clear.
        if (view.getBackground() != null) {
            view.getBackground().draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }
}
