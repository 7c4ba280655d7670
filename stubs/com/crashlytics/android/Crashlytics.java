// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), the crash-reporting kit started
// through Fabric: it only names itself; no crash reports are made or sent.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }
}
