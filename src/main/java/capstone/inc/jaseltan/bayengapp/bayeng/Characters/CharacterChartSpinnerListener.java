/*
 * Swaps the character chart image to match the spinner's choice. Positions 0 to 4 map to the
 * vowel, consonant, e/i, o/u and Spanish kudlit charts, the same order CoverflowAdapter uses.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Characters;

import android.view.View;
import android.widget.AdapterView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Shows the chart of the topic chosen in the spinner, in the order of chartTopics.
 */
public class CharacterChartSpinnerListener implements AdapterView.OnItemSelectedListener {

    final CharacterChartActivity fragment;

    public CharacterChartSpinnerListener(CharacterChartActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any position above 4 leaves the current chart showing.
        switch (position) {
            case 0:
                fragment.characterImage.setImageResource(R.drawable.chart_vowels);
                break;
            case 1:
                fragment.characterImage.setImageResource(R.drawable.chart_consonants);
                break;
            case 2:
                fragment.characterImage.setImageResource(R.drawable.chart_ei);
                break;
            case 3:
                fragment.characterImage.setImageResource(R.drawable.chart_ou);
                break;
            case 4:
                fragment.characterImage.setImageResource(R.drawable.chart_spanish_kudlit);
                break;
        }
    }

    /**
     * Does nothing, so the last chart chosen stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
