// Stand-in for App Indexing (com.google.android.gms.appindexing.AppIndex, Play services): the API
// for a GoogleApiClient, and AppIndexApi, which keeps the started actions and logs start and end.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    public static final Api<Void> API = new Api<>("AppIndex.API");

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        private final List<Action> started = new ArrayList<>();

        @Override
        public synchronized void start(GoogleApiClient client, Action action) {
            started.add(action);
            Log.i("AppIndex", "start " + action);
        }

        @Override
        public synchronized void end(GoogleApiClient client, Action action) {
            started.remove(action);
            Log.i("AppIndex", "end " + action);
        }
    };

    private AppIndex() {
    }
}
