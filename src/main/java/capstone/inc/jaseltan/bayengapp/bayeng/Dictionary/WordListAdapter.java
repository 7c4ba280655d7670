/*
 * Shows found dictionary entries by their Filipino word. Tapping a row opens that entry's panel
 * through DictionaryActivity.showWordInfo and hides the keyboard. words is the list given to the
 * adapter.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import java.util.List;

/**
 * Rows of found words (the Filipino word); tapping one shows its panel.
 */
public class WordListAdapter extends ArrayAdapter<TokenRecord> {
    DictionaryActivity activity;
    List<TokenRecord> words;
    int layoutId;

    public WordListAdapter(Context context, DictionaryActivity activity, int resource, List<TokenRecord> objects) {
        super(context, resource, objects);
        this.activity = activity;
        layoutId = resource;
        words = objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated only when no recycled row is given.
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        TextView wordView = (TextView) view.findViewById(R.id.letter);
        wordView.setText(words.get(position).filipino);
        // Set again on each bind, so a recycled row opens the entry at its current position.
        wordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read from the list at tap time, not bind time, so it is whatever
                // sits at that index then.
                activity.showWordInfo(words.get(position));
                activity.hideKeyboard();
            }
        });
        return view;
    }
}
