/*
 * Shows a searchable Filipino word dictionary. On creation it loads every word from a
 * WordRepository, builds the list of distinct first letters for a side list, feeds an autocomplete
 * box with each Filipino word and its baybayin spelling, and lists the words that start with the
 * first of those letters. Typing goes through afterTextChanged to searchWords, which rebuilds the
 * word list from a prefix query. showWordInfo fills a detail panel and draws one asset image per
 * baybayin syllable. Back closes that panel before leaving the activity, and banner ads, an
 * interstitial and a screen-view analytics hit are set up in onCreate.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Dictionary;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordDatabaseHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.database.WordRepository;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TokenRecord;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictionaryActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Distinct first characters of the Filipino words, kept in the order they first occur in
     * words. Because the list is static it outlives an activity instance, which is why
     * buildInitialLetters clears it first.
     */
    static ArrayList<String> initialLetters = new ArrayList<>();
    /**
     * Raw list returned by getAllWords; every reader casts its elements to TokenRecord.
     */
    static List words;
    private InterstitialAd interstitialAd;
    private WordRepository dictionaryDb;
    private WordDatabaseHelper assetDb;
    private AdView adView;

    /**
     * Returns null when the asset can't be opened, because the IOException is caught with no
     * action, and also when BitmapFactory can't decode the stream; callers pass the result on
     * unchanged.
     */
    public static Bitmap loadAssetBitmap(Context context, String filePath) {
        AssetManager assetManager = context.getAssets();
        Bitmap result = null;
        try {
            InputStream inputStream = assetManager.open(filePath);
            result = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Recycles the bitmap of each direct ImageView child before removing all children, so the
     * syllable images of an earlier word free their memory at once. Each ImageView's drawable is
     * cast to BitmapDrawable, so the container is expected to hold only images set from bitmaps.
     */
    private void clearChildViews(ViewGroup viewParent) {
        int childCount = viewParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewParent.getChildAt(i);
            if (child instanceof ImageView) {
                ImageView currentImageView = (ImageView) child;
                BitmapDrawable drawable = (BitmapDrawable) currentImageView.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        viewParent.removeAllViews();
    }

    /**
     * Resets every row currently attached to the letter list to a white background with dark text,
     * then paints t in the theme colour with white text, so only t looks selected.
     */
    void highlightLetter(TextView t) {
        ViewGroup v = (ViewGroup) findViewById(R.id.letterList);
        int c = v.getChildCount();
        for (int i = 0; i < c; i++) {
            TextView letter = (TextView) v.getChildAt(i).findViewById(R.id.letter);
            letter.setBackgroundColor(Color.parseColor("#ffffffff"));
            letter.setTextColor(Color.rgb(21, 21, 21));
        }
        t.setBackgroundColor(getResources().getColor(R.color.themecolor));
        t.setTextColor(Color.parseColor("#ffffffff"));
    }

    void showWordInfo(TokenRecord word) {
        findViewById(R.id.wordInfoContainer).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.wordEnglish)).setText(word.english);
        ((TextView) findViewById(R.id.wordFilipino)).setText(word.filipino);
        ((TextView) findViewById(R.id.meaningEnglish)).setText(word.englishMeaning);
        ((TextView) findViewById(R.id.meaningFilipino)).setText(word.filipinoMeaning);
        TextView baybayinLabel = (TextView) findViewById(R.id.baybayinSyllables);
        // The label keeps the stored spelling, e.g. "ba/ya/ni" is shown as "ba - ya - ni".
        baybayinLabel.setText(word.baybayin.replace("/", " - "));
        // Map letters onto the ones that have a glyph image, then split into syllables
        String baybayinSyllables = word.baybayin;
        // Example: "ri/zal" becomes "re/zal", then "de/zal", then "de/sal", which splits into "de"
        // and "sal" and loads images/de.gif and images/sal.gif.
        baybayinSyllables = baybayinSyllables.replace("i", "e");
        baybayinSyllables = baybayinSyllables.replace("u", "o");
        baybayinSyllables = baybayinSyllables.replace("r", "d");
        baybayinSyllables = baybayinSyllables.replace("f", "p");
        baybayinSyllables = baybayinSyllables.replace("q", "k");
        baybayinSyllables = baybayinSyllables.replace("v", "b");
        baybayinSyllables = baybayinSyllables.replace("z", "s");
        // Spaces are removed before splitting, so they never reach an image file name.
        baybayinSyllables = baybayinSyllables.replace(" ", "");
        String[] syllables = baybayinSyllables.split("/");
        ViewGroup container = (ViewGroup) findViewById(R.id.baybayinImages);
        // The previous word's images must be removed first, otherwise each call would append to
        // them.
        clearChildViews(container);
        for (String s : syllables) {
            // A syllable with no matching asset gives a null bitmap, and its ImageView is still
            // added.
            String imagePath = "images/" + s + ".gif";
            ImageView image = new ImageView(this);
            Bitmap imageViewBitmap = loadAssetBitmap(this, imagePath);
            image.setImageBitmap(imageViewBitmap);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each image takes its own width and fills the container's height, scaled to fit.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(image);
        }
    }

    /**
     * Builds a new adapter over the repository's prefix matches on every call instead of updating
     * the existing one.
     */
    void searchWords(String query) {
        List wordsList = dictionaryDb.searchWordsByPrefix(query);
        ListView wordView = (ListView) findViewById(R.id.wordList);
        WordListAdapter adapter = new WordListAdapter(this, this, R.layout.layout_word, wordsList);
        wordView.setAdapter(adapter);
    }

    /**
     * Keeps the first character of each Filipino word once, in order: words aso, bahay, araw give
     * [a, b]. An empty Filipino word would make substring(0, 1) throw
     * StringIndexOutOfBoundsException.
     */
    private void buildInitialLetters() {
        int wordsLength = words.size();
        initialLetters.clear();
        for (int i = 0; i < wordsLength; i++) {
            TokenRecord word = (TokenRecord) words.get(i);
            String initial = word.filipino.substring(0, 1);
            if (!initialLetters.contains(initial)) {
                initialLetters.add(initial);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, e.g. after clearing the box, leaves the current list and detail panel as
        // they are. Any other text runs the prefix search again and hides the panel.
        String query = s.toString();
        if (query.length() > 0) {
            searchWords(query);
            findViewById(R.id.wordInfoContainer).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Uses the window of the root view, which is there whether or not a view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.parent).getWindowToken(), 0);
    }

    public void showInterstitialAd() {
        // Shows the ad only when it has finished loading; otherwise the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible detail panel takes the back press; only when it is hidden does the activity
        // try the interstitial and leave.
        View v = findViewById(R.id.wordInfoContainer);
        if (v.getVisibility() == View.VISIBLE)
            v.setVisibility(View.GONE);
        else {
            showInterstitialAd();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Tracker tracker = ((ApplicationBaybayin) getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        tracker.setScreenName(getLocalClassName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        showInterstitialAd();
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
        layout.addView(adView);
        // The same request object is used for both the banner and the interstitial.
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);
        setupUI(findViewById(R.id.parent));
        assetDb = new WordDatabaseHelper(this);
        dictionaryDb = new WordRepository(this);
        // The repository is opened before getAllWords reads from it.
        dictionaryDb.open();
        words = dictionaryDb.getAllWords();
        ListView letterView = (ListView) findViewById(R.id.letterList);
        // buildInitialLetters reads words, so it must run after words is assigned above.
        buildInitialLetters();
        String[] initialLetterArray = initialLetters.toArray(new String[0]);
        LetterAdapter letterAdapter = new LetterAdapter(this, this, R.layout.layoutletter, initialLetterArray);
        letterView.setAdapter(letterAdapter);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) findViewById(R.id.searchBar);
        autoComplete.addTextChangedListener(this);
        Typeface baybayinFont = Typeface.createFromAsset(getAssets(), "fonts/Roadbrush.ttf");
        autoComplete.setTypeface(baybayinFont);
        // wordsList keeps the order of words, so index b in the next loop points at the same entry
        // in both lists.
        List<String> wordsList = new ArrayList<String>();
        int wLength = words.size();
        for (int a = 0; a < wLength; a++) {
            TokenRecord word = (TokenRecord) words.get(a);
            String filipinoWord = word.filipino;
            wordsList.add(filipinoWord);
        }
        // Maps each Filipino word to its baybayin spelling for the suggestion adapter; if two
        // entries share a Filipino word, the later entry's spelling wins.
        Map<String, String> syllablesMap = new HashMap<String, String>();
        for (int b = 0; b < wLength; b++) {
            String w = wordsList.get(b);
            TokenRecord entry = (TokenRecord) words.get(b);
            String syl = entry.baybayin;
            syllablesMap.put(w, syl);
        }
        AutoSuggestAdapter autoSuggestAdapter = new AutoSuggestAdapter(this,
                this, R.layout.layout_autosuggest, wordsList, syllablesMap);
        autoComplete.setAdapter(autoSuggestAdapter);
        autoComplete.setOnItemClickListener(new SuggestionClickListener(this));
        // Starts with the words under the first initial; an empty database makes get(0) throw
        // IndexOutOfBoundsException.
        searchWords(initialLetters.get(0));
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes straight to the superclass back handling, so this class's
        // onBackPressed, with its detail-panel check and interstitial, is skipped.
        boolean returnVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause and resumed after super.onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Walks the view tree from view recursively and attaches a TouchHideListener to each view that
     * is not an EditText, ViewGroups included. EditTexts are skipped, so they keep their own touch
     * handling.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new TouchHideListener(this));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
}
