/*
 * Lists initial letters as clickable rows. A tap hides the shown word, highlights the letter and
 * fills the word list through DictionaryActivity.searchWords. letters is the array given to the
 * adapter, read by position when a row is tapped.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Rows of initial letters; tapping one hides the word panel, marks the letter and lists the words
 * that start with it.
 */
public class LetterAdapter extends ArrayAdapter<String> {
    DictionaryActivity activity;
    String[] letters;
    int layoutId;

    public LetterAdapter(Context context, DictionaryActivity activity, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
        layoutId = resource;
        letters = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflated only when no recycled row is given.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        final TextView letterView = (TextView) view.findViewById(R.id.letter);
        letterView.setText(letters[position]);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row searches for its current letter.
        letterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.findViewById(R.id.wordInfoContainer).setVisibility(View.GONE);
                activity.highlightLetter(letterView);
                activity.searchWords(letters[position]);
                // The keyboard is hidden last, after the search has run.
                activity.hideKeyboard();
            }
        });
        return view;
    }
}
