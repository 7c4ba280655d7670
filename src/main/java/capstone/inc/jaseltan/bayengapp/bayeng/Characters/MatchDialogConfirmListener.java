/*
 * On confirm in the "Match!" dialog, closes the dialog with its animation and has
 * CharacterTraceActivity pick a new random character, the same step NextCharacterClickListener
 * takes.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Characters;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm on the "Match!" dialog: closes it and moves on to another character.
 */
public class MatchDialogConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final CharacterTraceActivity activity;

    public MatchDialogConfirmListener(CharacterTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        activity.pickRandomCharacter();
    }
}
