// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager): takes the
// activity results of the SDK's screens (login, share) and hands them to the registered callbacks.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
