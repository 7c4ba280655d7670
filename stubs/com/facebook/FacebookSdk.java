// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): remembers the application
// it was started for; the login, token and Graph stand-ins work locally (no Facebook service).
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    static final String TAG = "FacebookSdk";

    private static Context applicationContext;

    private FacebookSdk() {
    }

    /** Starting the SDK for another application (a fresh start of the app) forgets the login of the old one. */
    public static synchronized void sdkInitialize(Context context) {
        Context app = context.getApplicationContext();
        if (app != applicationContext) {
            applicationContext = app;
            // A new application clears the current token and all trackers, whereas the SDK
            // restores a cached token here.
            AccessToken.forget();
            Log.i(TAG, "sdkInitialize");
        }
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    /** Request codes from here on are the SDK's own: login is this one, share the next. */
    public static int getCallbackRequestCodeOffset() {
        return 0xface;
    }
}
