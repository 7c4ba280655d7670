/*
 * Builds each search suggestion row from its word and that word's syllable string in syllablesMap,
 * where syllables are separated by "/". The text view shows the syllables joined by " - ", and a
 * row of images shows one glyph per syllable, loaded from the app's assets.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

import java.util.List;
import java.util.Map;

/**
 * Suggestions of the search bar: each row shows the word's syllables as text and as glyph images,
 * and keeps the word itself in a hidden view for SuggestionClickListener.
 */
public class AutoSuggestAdapter extends ArrayAdapter<String> {
    DictionaryActivity activity;
    /**
     * Maps each suggested word to its syllables, e.g. "ba/hay". Every word in the list needs an
     * entry here, or syllables is null.
     */
    Map<String, String> syllablesMap;
    int layoutId;

    public AutoSuggestAdapter(Context context, DictionaryActivity activity, int resource, List<String> objects, Map<String, String> syllablesMap) {
        super(context, resource, objects);
        this.activity = activity;
        this.syllablesMap = syllablesMap;
        layoutId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflated only when no recycled row is given.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        String word = getItem(position);
        String syllables = syllablesMap.get(word);
        ((TextView) view.findViewById(R.id.baybayin)).setText(syllables.replace("/", " - "));
        TextView wordView = (TextView) view.findViewById(R.id.wordFilipino);
        wordView.setText(word);
        wordView.setVisibility(View.GONE);
        // Before splitting, letters are mapped to the ones the image names use: i to e, u to o, r
        // to d, f to p, q to k, v to b and z to s, with spaces dropped. Traced: "bi/ru" becomes
        // "be/do", which loads images/be.gif and then images/do.gif.
        String[] glyphs = syllables.replace("i", "e").replace("u", "o").replace("r", "d").replace("f", "p")
                .replace("q", "k").replace("v", "b").replace("z", "s").replace(" ", "").split("/");
        LinearLayout images = (LinearLayout) view.findViewById(R.id.baybayinImages);
        // A recycled row still holds the previous word's images, so they are cleared first.
        images.removeAllViews();
        for (String s : glyphs) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(DictionaryActivity.loadAssetBitmap(activity, "images/" + s + ".gif"));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            images.addView(image);
        }
        return view;
    }
}
