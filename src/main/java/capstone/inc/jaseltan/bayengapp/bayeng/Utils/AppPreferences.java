/*
 * Opens the private prefs file "Files" once from the given Context and holds it in a
 * package-visible field.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's prefs file "Files".
 */
public class AppPreferences {

    SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("Files", Context.MODE_PRIVATE);
    }
}
