// Stand-in for Checkout's Checkout (org.solovyev.android.checkout.Checkout, the in-app billing client):
// starts and stops, and loads inventories from the Billing stand-in (supported, not purchased).
package org.solovyev.android.checkout;

import android.app.Activity;
import android.util.Log;

public class Checkout {

    static final String TAG = "Checkout";

    final Billing billing;
    private boolean started;

    Checkout(Billing billing) {
        this.billing = billing;
    }

    public static ActivityCheckout forActivity(Activity activity, Billing billing) {
        return new ActivityCheckout(activity, billing);
    }

    /**
     * Here start only sets a flag; the library's start also opens the connection to the billing
     * service.
     */
    public void start() {
        started = true;
        Log.i(TAG, "start");
    }

    public void stop() {
        started = false;
        Log.i(TAG, "stop");
    }

    boolean isStarted() {
        return started;
    }

    public Inventory makeInventory() {
        return new Inventory(this);
    }

    /** Loads an inventory; the callback gets the products on the main thread. */
    public Inventory loadInventory(Inventory.Request request, Inventory.Callback callback) {
        Inventory inventory = makeInventory();
        inventory.load(request, callback);
        return inventory;
    }
}
