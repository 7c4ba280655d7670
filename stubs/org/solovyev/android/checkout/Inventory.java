// Stand-in for Checkout's Inventory (org.solovyev.android.checkout.Inventory, the in-app billing client):
// loads the products asked for from the Billing stand-in and hands them to the callback on the
// main thread: each product type supported, purchased only what a test set on the Billing.
package org.solovyev.android.checkout;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Inventory {

    private final Checkout checkout;

    Inventory(Checkout checkout) {
        this.checkout = checkout;
    }

    public Inventory load(Request request, final Callback callback) {
        final Products products = new Products();
        for (String type : new String[]{"inapp", "subs"}) {
            Set<String> purchased = request.loadAllPurchases ? checkout.billing.getPurchased(type) : null;
            // Every product type is marked supported here without asking the billing service,
            // unlike the library, where support comes from the Play Store's answer.
            products.map.put(type, new Product(type, true, purchased));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A checkout stopped before the answer comes delivers nothing, as when the activity is gone.
                if (checkout.isStarted()) {
                    Log.i(Checkout.TAG, "inventory loaded " + products.map.keySet());
                    callback.onLoaded(products);
                }
            }
        });
        return this;
    }

    public interface Callback {
        void onLoaded(Products products);
    }

    public static final class Request {
        boolean loadAllPurchases;

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public Request loadAllPurchases() {
            loadAllPurchases = true;
            return this;
        }
    }

    public static final class Products {
        final Map<String, Product> map = new HashMap<>();

        public Product get(String productType) {
            return map.get(productType);
        }
    }

    public static final class Product {
        public final String id;
        public final boolean supported;
        private final Set<String> purchasedSkus;

        Product(String id, boolean supported, Set<String> purchasedSkus) {
            this.id = id;
            this.supported = supported;
            this.purchasedSkus = purchasedSkus;
        }

        public boolean isPurchased(String sku) {
            return purchasedSkus != null && purchasedSkus.contains(sku);
        }
    }
}
