// Stand-in for Checkout's ActivityCheckout (org.solovyev.android.checkout.ActivityCheckout): a Checkout bound to an Activity.
package org.solovyev.android.checkout;

import android.app.Activity;

public class ActivityCheckout extends Checkout {

    private final Activity activity;

    ActivityCheckout(Activity activity, Billing billing) {
        super(billing);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
