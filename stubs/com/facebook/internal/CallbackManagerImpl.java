// Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal.CallbackManagerImpl):
// the CallbackManager behind CallbackManager.Factory.create(), keyed by request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * An unregistered request code returns false in this stub; the SDK's manager then falls back to
 * its static callbacks, which this stub lacks.
 */
public final class CallbackManagerImpl implements CallbackManager {

    public static final int LOGIN_REQUEST_CODE = FacebookSdk.getCallbackRequestCodeOffset();
    public static final int SHARE_REQUEST_CODE = FacebookSdk.getCallbackRequestCodeOffset() + 1;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
