package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Reports how the about screen's share ended.
 */
public class ShareCallback implements FacebookCallback<Sharer.Result> {
    final AboutActivity fragment;

    public ShareCallback(AboutActivity fragment) {
        this.fragment = fragment;
    }

    private void send(String action) {
        Tracker tracker = ((ApplicationBaybayin) fragment.getActivity().getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("About")
                .setAction(action)
                .setLabel("Share this app")
                .build());
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        send("Shared");
    }

    @Override
    public void onCancel() {
        send("Share cancelled");
    }

    @Override
    public void onError(FacebookException error) {
        send("Share failed");
    }
}
