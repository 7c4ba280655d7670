/*
 * Shows a dictionary of Filipino words with their English forms, meanings and Baybayin syllables,
 * drawn as GIF images from the app assets. onCreate opens the repository, loads every record into
 * the static words list and derives the static letters index from it. onCreateView binds the
 * views, fills the autocomplete suggestions and the word-to-Baybayin map, puts the search field
 * into the action bar and lists the words of the first letter. Tapping a letter or typing runs
 * searchWord, which replaces the word list adapter with a prefix search result, while tapping a
 * word or a suggestion runs showWordInfo. onCreate must run before onCreateView, and the database
 * must hold at least one word.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Dictionary;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordDatabaseHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DictionaryFragment extends Fragment implements TextWatcher{
    /**
     * Returns null when opening or reading the asset throws IOException, and BitmapFactory also
     * returns null for data it cannot decode, so callers may receive null for a missing or bad
     * image.
     */
    public static Bitmap loadBitmapFromAssets(Context context,String path)
    {
        AssetManager assets = context.getAssets();
        InputStream in = null;
        Bitmap bmp = null;
        try
        {
            in = assets.open(path);
            bmp = BitmapFactory.decodeStream(in);
            in.close();
        }
        catch (IOException e)
        {
            bmp = null;
        }
        return bmp;
    }

    @BindView(R.id.parent) LinearLayout parent;
    @BindView(R.id.lettersListView) ListView lettersListView;
    @BindView(R.id.wordListView) ListView wordListView;
    @BindView(R.id.wordInfoContainer) RelativeLayout wordInfoContainer;
    @BindView(R.id.wordFilipino) TextView wordFilipino;
    @BindView(R.id.wordEnglish) TextView wordEnglish;
    @BindView(R.id.meaningEnglish) TextView meaningEnglish;
    @BindView(R.id.meaningFilipino) TextView meaningFilipino;
    @BindView(R.id.baybayinSyllables) TextView baybayinSyllables;

    /**
     * Filipino words in record order, cleared and refilled in onCreateView; SuggestionAdapter
     * holds this same list.
     */
    List<String> suggestionWords = new ArrayList<String>();
    /**
     * Maps a Filipino word to its slash-separated Baybayin syllables; for duplicate Filipino
     * words the later record overwrites the earlier one.
     */
    HashMap<String, String> baybayinDictionary = new HashMap<String, String>();
    private WordRepository dictionaryData;
    private WordDatabaseHelper dictionaryDatabase;
    /**
     * Static, so it is shared by every instance of this fragment and replaced on each onCreate.
     */
    static List<TokenRecord> words;
    android.support.v7.app.ActionBar actionBar;
    /**
     * Static first-letter index, rebuilt by buildLetterIndex after words is loaded.
     */
    static ArrayList<String> letters = new ArrayList<String>();
    AutoCompleteTextView autoCompleteTextView;

    /**
     * Used by both LetterListAdapter and WordListAdapter, whose rows each carry a TextView with id
     * letter.
     */
    static class LetterViewHolder {
        TextView letterView;
    }

    static class SuggestionViewHolder {
        TextView wordFilipino;
        TextView baybayin;
        LinearLayout baybayinImages;
    }

    // custom list adapter for word suggestions for autocomplete text-view
    class SuggestionAdapter extends ArrayAdapter<String> {
        /**
         * The fragment's map, looked up by the suggestion's Filipino word to get its
         * slash-separated syllables.
         */
        private HashMap<String, String> baybayinDictionary;

        private int layoutId;

        /**
         * The map is held by reference, not copied, so entries added later are visible
         * here.
         */
        public SuggestionAdapter(Context context, int resource, List<String> objects, HashMap<String, String> baybayinDictionary) {
            super(context, resource, objects);

            this.baybayinDictionary = baybayinDictionary;
            layoutId = resource;
        }

        /**
         * Reuses a recycled row through its tag holder, then sets the spelled syllables and
         * rebuilds the image strip. The map is filled from the same records as the suggestion
         * list, so the lookup finds an entry, but a record with a null baybayin value would throw
         * on the replace below.
         */
        private View getSuggestionView(int position, View convertView, ViewGroup parent, int textViewResourceId) {
            View view;
            SuggestionViewHolder holder;

            // check if view is recycled
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(layoutId, parent, false);

                // store holder in tag
                holder = new SuggestionViewHolder();
                holder.baybayinImages = (LinearLayout) view.findViewById(R.id.baybayinImages);
                holder.wordFilipino = (TextView) view.findViewById(R.id.wordFilipino);
                holder.baybayin = (TextView) view.findViewById(R.id.baybayin);

                view.setTag(holder);
            } else {
                view = convertView;

                holder = (SuggestionViewHolder) view.getTag();
            }

            String baybayinWord = baybayinDictionary.get(this.getItem(position).toString());

            holder.baybayin.setText(baybayinWord.replace("/"," - "));
            holder.wordFilipino.setText(this.getItem(position).toString());
            // The word stays in the row, hidden, because onItemClick in onCreateView reads it back
            // to find the matching record.
            holder.wordFilipino.setVisibility(View.GONE);

            // Example: baybayin "ri/zal" becomes "de/sal" and loads images/de.gif then
            // images/sal.gif. Each replacement maps to a letter that no later step replaces, so
            // their order does not matter. Matching is case-sensitive, and spaces are dropped
            // before splitting.
            String[] baybayinSyllables = baybayinWord
                    .replace("i", "e")
                    .replace("u", "o")
                    .replace("r", "d")
                    .replace("f","p")
                    .replace("q","k")
                    .replace("v","b")
                    .replace("z","s")
                    .replace(" ","")
                    .split("/");

            // A recycled row still holds the previous word's images; without clearing, the new
            // images would be appended after them.
            clearImages(holder.baybayinImages);

            for (String syllable : baybayinSyllables) {
                ImageView baybayinImage = new ImageView(DictionaryFragment.this.getActivity());
                // A missing asset gives a null bitmap, leaving that ImageView empty rather than
                // failing.
                baybayinImage.setImageBitmap(loadBitmapFromAssets(DictionaryFragment.this.getActivity(),"images/"+syllable+".gif"));
                baybayinImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Each image takes its own width and the full height of the strip, so FIT_CENTER
                // scales it to that height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                baybayinImage.setLayoutParams(layoutParams);
                holder.baybayinImages.addView(baybayinImage);


            }

            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getSuggestionView(position, convertView, parent, layoutId);
        }
    }

    // custom list adapter for letter index
    class LetterListAdapter extends ArrayAdapter<String> {
        Context context;
        String[] letters;
        int layoutId;

        /**
         * The same array is kept in letters so the click listener can read the letter at its
         * position.
         */
        public LetterListAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);

            this.context = context;
            layoutId = resource;
            letters = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            LetterViewHolder holder;

            // check if view is recycled
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(layoutId, parent, false);

                // store holder in tag
                holder = new LetterViewHolder();
                holder.letterView = (TextView) view.findViewById(R.id.letter);

                view.setTag(holder);
            } else {
                view = convertView;

                holder = (LetterViewHolder) view.getTag();
            }

            // Copied to a final local so the anonymous click listener below can highlight this
            // row.
            final TextView letterView = holder.letterView;

            holder.letterView.setText(letters[position]);
            // A new listener is set on every bind, replacing the one a recycled row carried, so
            // position always matches the letter now shown.
            holder.letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up through the activity's view tree rather than the bound field.
                    View wordInfo = DictionaryFragment.this.getActivity().findViewById(R.id.wordInfoContainer);

                    // hide word info popup window if needed
                    if (wordInfo.getVisibility() == View.VISIBLE) {
                        wordInfo.setVisibility(View.GONE);
                    }
                    highlightLetter(letterView);
                    // The letter is used as a prefix, so the word list shows every word starting
                    // with it.
                    searchWord(letters[position]);
                    hideKeyboard();
                }
            });

            return view;
        }
    }

    /**
     * Rows for search results; it reuses the letter row holder, so its layout must contain a
     * TextView with id letter.
     */
    class WordListAdapter extends ArrayAdapter<TokenRecord> {
        Context context;
        List<TokenRecord> words;
        int layoutId;

        public WordListAdapter(Context context, int resource, List<TokenRecord> objects) {
            super(context, resource, objects);

            this.context = context;
            layoutId = resource;
            words = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            LetterViewHolder holder;

            // check if view is recycled
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(layoutId, parent, false);

                // store holder in tag
                holder = new LetterViewHolder();
                holder.letterView = (TextView) view.findViewById(R.id.letter);

                view.setTag(holder);
            } else {
                view = convertView;

                holder = (LetterViewHolder) view.getTag();
            }

            holder.letterView.setText(words.get(position).filipino);
            holder.letterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the tapped record; position comes from the final parameter of the bind
                    // that set this listener.
                    showWordInfo(words.get(position));
                    hideKeyboard();
                }
            });

            return view;
        }
    }

    //region Class Overrides
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Opens the repository and loads all words here, so onCreateView can build its adapters and
     * suggestions from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onOptionsItemSelected receives the home arrow.
        setHasOptionsMenu(true);

        dictionaryDatabase = new WordDatabaseHelper(this.getActivity());
        dictionaryData = new WordRepository(this.getActivity());
        // The repository must be open before getAllWords is called.
        dictionaryData.open();

        words = dictionaryData.getAllWords();
        // Depends on words, so it must come after the load.
        buildLetterIndex();
        AnalyticsLogger.logScreen(getActivity().getApplication(), this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dictionary_layout, container, false);

        // Binding must come before parent and the list views are used below.
        ButterKnife.bind(this, v);

        setupTouchToHideKeyboard(parent);

        // The static list is copied to an array; later changes to letters do not reach this
        // adapter.
        LetterListAdapter lettersAdapter = new LetterListAdapter(getActivity(),R.layout.letter_item_layout, letters.toArray(new String[] {}));
        lettersListView.setAdapter(lettersAdapter);

        // setup suggestion word and baybayin dictionary
        int wordAmount = words.size();

        // Cleared so a recreated view does not add every word a second time.
        suggestionWords.clear();
        for (int i=0;i<wordAmount;i++)
            suggestionWords.add(words.get(i).filipino);
        for (int i=0;i<wordAmount;i++)
            baybayinDictionary.put(suggestionWords.get(i), words.get(i).baybayin);

        // instantiate suggestion adapter
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(this.getActivity(), R.layout.autosuggest_layout, suggestionWords, baybayinDictionary);
        // The hosting activity must be a MainDashboardActivity, or this cast throws
        // ClassCastException.
        actionBar = ((MainDashboardActivity)getActivity()).getDashboardActionBar();
        // display a custom view in the action bar
        actionBar.setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        // autocomplete text-view
        LayoutInflater customNav = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since setCustomView attaches it to the action bar.
        View customView = customNav.inflate(R.layout.auto_complete_layout, null);

        autoCompleteTextView = (AutoCompleteTextView) customView.findViewById(R.id.autoCompleteTV);
        // This fragment is the TextWatcher, so each edit reaches onTextChanged.
        autoCompleteTextView.addTextChangedListener(this);
        autoCompleteTextView.setAdapter(suggestionAdapter);
        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adpView, View view, int pos, long id) {
                // Reads the hidden word text of the clicked row and shows the first record whose
                // filipino word equals it; with no match nothing is shown.
                TextView tmpWord = (TextView) view.findViewById(R.id.wordFilipino);
                String currentWord = tmpWord.getText().toString();

                for (int i=0;i<words.size();i++) {
                    TokenRecord tmpWordRecord = words.get(i);
                    if (tmpWordRecord.filipino.compareTo(currentWord) == 0) {
                        showWordInfo(tmpWordRecord);
                        return;
                    }
                }
            }

        });
        // put the search field into the action bar
        actionBar.setCustomView(customView);
        // onDestroyView closes the repository, so a recreated view opens it again.
        dictionaryData.open();
        // Starts with the words of the first indexed letter; with no words in the database letters
        // is empty and get(0) throws.
        searchWord(letters.get(0));

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // hide the search field in the action bar
        autoCompleteTextView.setVisibility(View.GONE);

        // Closes both database objects opened in onCreate; onCreateView opens the repository again.
        dictionaryDatabase.close();
        dictionaryData.close();
    }

    /**
     * The home arrow hides the word info panel and the search field only while the panel is
     * showing; the result of the superclass is still returned so other handlers can act on the
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //when go back arrow is clicked
            case android.R.id.home:
                //check if word info window is currently showing
                View wordInfo = this.getActivity().findViewById(R.id.wordInfoContainer);
                if (wordInfo.getVisibility() == View.VISIBLE) {
                    wordInfo.setVisibility(View.GONE);
                    autoCompleteTextView.setVisibility(View.GONE);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty text leaves the current word list as it is; any other text runs a prefix search and
     * hides the word info panel.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        String searchKey = s.toString();

        if (searchKey.length() > 0) {
            searchWord(searchKey);
            getActivity().findViewById(R.id.wordInfoContainer).setVisibility(View.GONE);
        }
    }


    //endregion

    //region Methods
    private void clearImages(ViewGroup v) {
        // Recycles the bitmap of each ImageView child to free its pixel memory, then removes all
        // children; the recycled bitmaps are never drawn again because their views are dropped
        // right after.
        View sv;
        for (int i = 0; i < v.getChildCount(); i++) {
            sv = v.getChildAt(i);
            if (sv instanceof ImageView) {
                Bitmap bitmap = ((BitmapDrawable)((ImageView) sv).getDrawable()).getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }

        v.removeAllViews();
    }

    /**
     * Resets every row the list currently holds as a child, which is only the rows on screen, then
     * colors the tapped one.
     */
    private void highlightLetter(TextView v) {
        ViewGroup parent = (ViewGroup) this.getActivity().findViewById(R.id.lettersListView);
        View tmpv;
        TextView child;
        for (int i = 0; i < parent.getChildCount(); i++) {
            tmpv = parent.getChildAt(i);
            child = (TextView) tmpv.findViewById(R.id.letter);

            // reset color
            child.setBackgroundColor(Color.WHITE);
            child.setTextColor(Color.rgb(21, 21, 21));
        }

        // highlight selected
        v.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        v.setTextColor(Color.WHITE);
    }

    /**
     * Show the word information.
     * @param word the word to display information
     */
    private void showWordInfo(TokenRecord word) {
        // Fills the bound info panel fields and rebuilds the Baybayin image strip from the
        // record's syllables.
        wordInfoContainer.setVisibility(View.VISIBLE);
        wordEnglish.setText(word.english);
        wordFilipino.setText(word.filipino);
        meaningEnglish.setText(word.englishMeaning);
        meaningFilipino.setText(word.filipinoMeaning);
        // For example, "ba/ta" is shown as "ba - ta".
        baybayinSyllables.setText(word.baybayin.replace("/"," - "));

        // Logs the Baybayin syllables of the shown word under the same event name that searchWord uses.
        AnalyticsLogger.logEvent(getActivity().getApplication(), "Dictionary", "Search", word.baybayin);

        // build baybayin syllable-by-syllable
        String[] baybayinSyllables = word.baybayin
                .replace("i", "e")
                .replace("u", "o")
                .replace("r", "d")
                .replace("f","p")
                .replace("q","k")
                .replace("v","b")
                .replace("z","s")
                .replace(" ","")
                .split("/");

        ViewGroup baybayinImages = (ViewGroup)  getActivity().findViewById(R.id.baybayinImages);
        // Clearing first keeps images of the previously shown word from staying in the strip.
        clearImages(baybayinImages);

        for (String syllable : baybayinSyllables) {
            ImageView baybayinImage = new ImageView(getActivity());
            baybayinImage.setImageBitmap(DictionaryFragment.loadBitmapFromAssets(getActivity(),"images/"+syllable+".gif"));
            baybayinImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baybayinImage.setLayoutParams(layoutParams);
            baybayinImages.addView(baybayinImage);
        }
    }

    /**
     * Recursively setup touch to hide keyboard.
     * @param view the root of the views to set up
     */
    public void setupTouchToHideKeyboard(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            // Returning false lets the touch continue to the view's normal handling, so only the
            // keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });
        }

        // Recurses into every child, so each non-EditText view under the root hides the keyboard
        // on touch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
                View innerView = ((ViewGroup)view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    /**
     * Manually hide keyboard.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root layout's window token, so parent must already be bound.
        imm.hideSoftInputFromWindow(parent.getWindowToken(), 0);
    }

    /**
     * Do word search.
     * @param searchKey the keywords for searching
     */
    private void searchWord(String searchKey) {
        // Runs for each letter tap and each text change, so every keystroke is logged as a search.
        AnalyticsLogger.logEvent(getActivity().getApplication(), "Dictionary", "Search", searchKey);

        // A new adapter is built per search, replacing the old list contents entirely.
        List<TokenRecord> wordsList = dictionaryData.searchWordsByPrefix(searchKey);
        WordListAdapter wordsListAdapter = new WordListAdapter(this.getActivity(), R.layout.word_item_layout, wordsList);
        wordListView.setAdapter(wordsListAdapter);
    }

    private void buildLetterIndex() {
        // Keeps the first character of each Filipino word, deduplicated in order of first appearance
        // and case-sensitive. For example, "aso", "bata", "araw" give ["a", "b"]. Each Filipino word
        // must be non-empty or substring throws.
        int wordAmount = words.size();

        // Cleared because the static list outlives fragment instances and would otherwise keep old
        // letters.
        letters.clear();
        for (int i=0;i<wordAmount;i++) {
            String letter = words.get(i).filipino.substring(0,1);
            // A linear contains check per word keeps the index free of duplicates.
            if (!letters.contains(letter))
                letters.add(letter);
        }
    }
    //endregion
}
