// Stand-in for Fabric (io.fabric.sdk.android.Fabric): keeps the kits it is started with and logs them; nothing is sent.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        // Replaces the instance on every call, whereas the real Fabric.with sets it up only the
        // first time.
        singleton = new Fabric(Collections.unmodifiableList(Arrays.asList(kits)));
        for (Kit kit : kits) {
            Log.i("Fabric", "with " + kit.getIdentifier());
        }
        return singleton;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
