/*
 * Runs off the main thread so the splash stays on screen while it sleeps, then picks the next
 * screen from the "UserName" stored in the splash's prefs.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.content.Intent;
import android.util.Log;

import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Introduction.IntroPagerActivity;

/**
 * Waits splashDelay seconds, then opens the intro slides, or the drawer when a Facebook user name
 * is already stored in the prefs, and closes the splash.
 */
public class SplashTimerThread extends Thread {

    final SplashActivity activity;

    public SplashTimerThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // splashDelay is counted in seconds; a value of 3, for example, sleeps 3000 ms.
            sleep(SplashActivity.splashDelay * 1000);
        } catch (InterruptedException e) {
            Log.e(SplashActivity.className, e.getMessage());
        } finally {
            // Being in finally, this also runs after an interrupted sleep, just earlier. A missing
            // name reads as "" and picks the intro; any non-empty name picks the drawer.
            Class next = activity.prefs.getString("UserName", "").contentEquals("")
                    ? IntroPagerActivity.class : MainDrawerActivity.class;
            activity.startActivity(new Intent(activity, next));
            activity.finish();
        }
    }
}
