/*
 * Forwards a tap on Next to CharacterTraceActivity.pickRandomCharacter. The listener adds no state
 * or checks of its own.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Characters;

import android.view.View;

/**
 * Next: flips the panel to another random character and fact.
 */
public class NextCharacterClickListener implements View.OnClickListener {

    final CharacterTraceActivity activity;

    public NextCharacterClickListener(CharacterTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickRandomCharacter();
    }
}
