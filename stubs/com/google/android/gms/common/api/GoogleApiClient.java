// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api.GoogleApiClient):
// keeps the APIs it is built with and connects at once, locally (no Play services are reached).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    private final Context context;
    private final List<Api<?>> apis;
    private boolean connected;

    private GoogleApiClient(Context context, List<Api<?>> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        // Connected at once, and no ConnectionCallbacks are ever called, whereas the real client
        // connects asynchronously and reports through them.
        connected = true;
        Log.i("GoogleApiClient", "connect " + apis.size() + " api(s)");
    }

    public void disconnect() {
        connected = false;
        Log.i("GoogleApiClient", "disconnect");
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();
        private boolean autoManage;

        public Builder(Context context) {
            this.context = context;
        }

        /** The client is connected while the activity lives; connecting never fails here, so the listener is not called. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // Only connects once in build; nothing disconnects when the activity stops, unlike the
            // real auto-manage, which follows the activity's lifecycle. The listener is dropped.
            autoManage = true;
            return this;
        }

        public Builder addApi(Api<?> api) {
            apis.add(api);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            // The options are dropped; only the API is kept.
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, apis);
            if (autoManage) {
                client.connect();
            }
            return client;
        }
    }
}
