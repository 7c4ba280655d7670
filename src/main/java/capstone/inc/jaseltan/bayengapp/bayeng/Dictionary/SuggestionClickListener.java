/*
 * On a tap of a suggestion, reads the word from the row's hidden view and scans
 * DictionaryActivity.words for the first matching entry.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

/**
 * Shows the panel of the first word that equals the tapped suggestion.
 */
public class SuggestionClickListener implements AdapterView.OnItemClickListener {
    DictionaryActivity activity;

    public SuggestionClickListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String word = ((TextView) view.findViewById(R.id.wordFilipino)).getText().toString();
        // A linear scan in which the first entry whose filipino equals the word exactly wins.
        // Later duplicates are never shown, and no match leaves the screen unchanged.
        for (int i = 0; i < DictionaryActivity.words.size(); i++) {
            TokenRecord entry = (TokenRecord) DictionaryActivity.words.get(i);
            if (entry.filipino.equals(word)) {
                activity.showWordInfo(entry);
                return;
            }
        }
    }
}
