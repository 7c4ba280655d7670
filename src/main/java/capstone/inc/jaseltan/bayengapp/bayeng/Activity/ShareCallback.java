/*
 * Receives the outcome of a share from the Facebook SDK and logs one "About" analytics event for
 * each outcome, always labelled "Share this app".
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Reports how the about screen's share ended.
 */
public class ShareCallback implements FacebookCallback<Sharer.Result> {
    final AboutActivity fragment;

    public ShareCallback(AboutActivity fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the action changes between outcomes: "Shared", "Share cancelled" or "Share failed".
     */
    private void send(String action) {
        AnalyticsLogger.logEvent(fragment.getActivity().getApplication(), "About", action, "Share this app");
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
        // The exception itself is not logged, only the fact that the share failed.
        send("Share failed");
    }
}
