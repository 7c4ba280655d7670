// Stand-in for Fabric's Kit (io.fabric.sdk.android.Kit): one part (e.g. Crashlytics) handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {

    public abstract String getIdentifier();
}
