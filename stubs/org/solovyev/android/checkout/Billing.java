// Stand-in for Checkout's Billing (org.solovyev.android.checkout.Billing, the in-app billing client):
// no billing service is reached; every product type is supported and nothing is purchased,
// unless a test sets a purchase with setPurchasedForTest.
package org.solovyev.android.checkout;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Billing {

    public interface Configuration {
        String getPublicKey();
    }

    public abstract static class DefaultConfiguration implements Configuration {
    }

    private final Context context;
    private final Configuration configuration;
    private final Map<String, Set<String>> purchases = new HashMap<>();

    public Billing(Context context, Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    public Context getContext() {
        return context;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /** For tests only: records that the given sku of the given product type ("inapp", "subs") is purchased. */
    public void setPurchasedForTest(String product, String sku) {
        Set<String> skus = purchases.get(product);
        if (skus == null) {
            skus = new HashSet<>();
            purchases.put(product, skus);
        }
        skus.add(sku);
    }

    Set<String> getPurchased(String product) {
        Set<String> skus = purchases.get(product);
        return skus == null ? new HashSet<String>() : new HashSet<>(skus);
    }
}
