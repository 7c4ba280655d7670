/*
 * The two shorter constructors chain to the three-argument one with the platform's default
 * textViewStyle, so every creation path reaches the justification setting.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Utils.JustifyText;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose lines are stretched to both edges (inter-word justification, where the
 * platform has it: Android 8.0 on).
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setJustificationMode exists only from API 26; on older devices this is skipped and the
        // text is laid out unjustified.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
