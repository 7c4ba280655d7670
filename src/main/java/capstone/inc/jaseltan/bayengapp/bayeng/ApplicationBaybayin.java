/*
 * Holds app-wide services: a static reference to the running Application, one lazily created
 * in-app billing client, and analytics trackers cached per AnalyticsIds value. Both getters are
 * synchronized, so concurrent callers get a single Billing instance and one tracker per id.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.solovyev.android.checkout.Billing;

import java.util.HashMap;

public class ApplicationBaybayin extends Application{

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static ApplicationBaybayin instance;

    /**
     * Raw map from AnalyticsIds to Tracker; getTracker casts values back on read.
     */
    HashMap trackers = new HashMap();

    private Billing billing;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ApplicationBaybayin getInstance() {
        return instance;
    }

    /**
     * The in-app billing client that the screens' purchase checks go through.
     */
    public synchronized Billing getBillingHelper() {
        if (billing == null) {
            billing = new Billing(this, new Billing.DefaultConfiguration() {
                @Override
                public String getPublicKey() {
                    return "";
                }
            });
        }
        return billing;
    }

    public synchronized Tracker getTracker(AnalyticsIds trackerId) {

        // A tracker is built only on the first request for an id, and later calls return the
        // cached one. APP_TRACKER is created from a tracking ID string, while every other id is
        // configured from R.xml.analytics.
        if(! trackers.containsKey(trackerId)){
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;

            if(trackerId== AnalyticsIds.APP_TRACKER){
                tracker = analytics.newTracker("YOUR_TRACKING_ID");
            }
            else if(trackerId == AnalyticsIds.GLOBAL_TRACKER){
                tracker = analytics.newTracker(R.xml.analytics);
            }
            else{
                tracker = analytics.newTracker(R.xml.analytics);
            }

            trackers.put(trackerId, tracker);
        }

        return (Tracker)trackers.get(trackerId);
    }
}
