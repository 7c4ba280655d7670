/*
 * Contract for an object that is started, fed Android activity results, then stopped.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.facebook;

import android.content.Intent;

public interface ActivityResultListener {
    public void start();

    public void onActivityResult(int requestCode, int resultCode, Intent data);

    public void stop();
}
