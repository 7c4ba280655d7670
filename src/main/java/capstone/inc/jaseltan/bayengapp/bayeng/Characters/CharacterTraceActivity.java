/*
 * Runs a tracing drill: it shows a random character image with its letter name and a random fact,
 * and checks the user's drawn gesture against that name using a gesture library read from a raw
 * resource. onCreate fills the name-to-drawable map and the fact list and picks the first
 * character; onStart loads the library and registers this activity for gestures; each gesture that
 * scores high enough opens a match or mismatch dialog. pickRandomCharacter and
 * updateLetterForImage share currentKey, and interstitial ads are shown at several points whenever
 * one has finished loading.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Characters;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CharacterTraceActivity extends AppCompatActivity implements GestureOverlayView.OnGesturePerformedListener {

    private GestureLibrary gestureLibrary;
    /**
     * Maps each letter name to an Integer drawable id; it is a raw HashMap, so reads need the
     * (Integer) and entry-set casts seen below.
     */
    HashMap charDrawables;
    ImageView generatedCharImage;
    String[] facts;
    private TextView randomFactText;
    TextView letterText;
    private Button nextButton;
    String currentFact;
    GestureOverlayView gestureOverlay;
    private TextView timerText;
    RelativeLayout panel;
    /**
     * Key of the character on screen, set by onCreate and pickRandomCharacter and read by
     * updateLetterForImage; it must be set before that method runs, or the lookup returns null and
     * toString() throws.
     */
    String currentKey;
    private InterstitialAd interstitialAd;
    Random random = new Random();
    /**
     * Index into facts of the fact last shown; only pickRandomCharacter sets it.
     */
    int factIndex = 0;

    public void clearCanvas(View v) {
    }

    /**
     * Moves to a new character: starts the flip on panel, shows a random fact, picks a random key
     * from charDrawables and shows its drawable, then refreshes letterText. The key is drawn from
     * all 16 entries, so the same character can come back, with a chance of 1 in 16. It needs
     * onCreate to have set panel, facts, randomFactText and generatedCharImage.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void pickRandomCharacter() {
        //play flip animation
        ObjectAnimator flip = (ObjectAnimator) AnimatorInflater.loadAnimator(
                getApplicationContext(),
                R.animator.flipping);
        flip.setTarget(panel);
        // The duration set here replaces whatever the flipping animator resource declares; the
        // content changes below run at once and do not wait for the animation.
        flip.setDuration(2000);
        flip.start();

        // nextInt(facts.length) gives 0..length-1, so every fact can be picked.
        factIndex = random.nextInt(facts.length);
        currentFact = facts[factIndex];
        randomFactText.setText(currentFact);

        Random rand = new Random();
        // The key list is rebuilt on each call because HashMap has no indexed access;
        // nextInt(size) then gives 0..15, one index per entry.
        List<String> randomkeys = new ArrayList(charDrawables.keySet());

        currentKey = randomkeys.get(rand.nextInt(randomkeys.size()));
        generatedCharImage.setImageDrawable(getResources().getDrawable((Integer) charDrawables.get(currentKey)));
        // Only writes each mapping to standard output; nothing on screen depends on it.
        for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) charDrawables.entrySet()) {
            System.out.printf("entry key %s -> %s%n", entry.getKey(), entry.getValue());
        }
        // Runs after currentKey changes so that letterText names the character whose image was
        // just set.
        updateLetterForImage();

        clearCanvas(gestureOverlay);
    }

    /**
     * Sets letterText from the value mapped to currentKey, compared as its decimal string against
     * fixed literals, so the result depends on the drawable id values rather than on the key. If
     * no literal matches, letterText keeps its earlier text. Seven of the branches also call
     * showInterstitialAd, so landing on those characters can bring up an ad when one is loaded.
     */
    void updateLetterForImage() {
        if (charDrawables.get(currentKey).toString().contentEquals("2130837567")) {
            letterText.setText("A");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837569")) {
            letterText.setText("Ba");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837684")) {
            letterText.setText("Ka");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837638")) {
            letterText.setText("Da");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837643")) {
            letterText.setText("E");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837647")) {
            letterText.setText("Ga");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837649")) {
            letterText.setText("Ha");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837688")) {
            letterText.setText("La");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837690")) {
            letterText.setText("Ma");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837712")) {
            letterText.setText("Na");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837726")) {
            letterText.setText("O");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837728")) {
            letterText.setText("Pa");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837739")) {
            letterText.setText("Sa");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837750")) {
            letterText.setText("Ta");
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837759")) {
            letterText.setText("Wa");
            showInterstitialAd();
        } else if (charDrawables.get(currentKey).toString().contentEquals("2130837760")) {
            letterText.setText("Ya");
        }
    }

    /**
     * Dereferences interstitialAd, so it must not be called before onCreate assigns it. show() runs
     * only when isLoaded() returns true.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Shows the ad if it is loaded, then hands over to the superclass back handling, which
     * normally finishes the activity.
     */
    @Override
    public void onBackPressed() {

        showInterstitialAd();
        super.onBackPressed();

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.character_trace_layout);

        // getSupportActionBar() must return non-null here, which depends on the activity theme
        // providing an action bar; the up arrow enabled below is handled in onOptionsItemSelected.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Same screen-view hit as the chart fragment, named here by this activity's local class
        // name.
        ApplicationBaybayin application = (ApplicationBaybayin) getApplication();
        Tracker t = application.getTracker(AnalyticsIds.APP_TRACKER);
        String name = getLocalClassName();
        t.setScreenName(name);
        t.send(new HitBuilders.ScreenViewBuilder().build());


        //interstitial ad
        interstitialAd = new InterstitialAd(this);
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        // Follows loadAd immediately. Whether anything shows depends on the isLoaded() guard in
        // showInterstitialAd.
        showInterstitialAd();

        letterText = (TextView) findViewById(R.id.characterLetter);
        timerText = (TextView) findViewById(R.id.gestureTimerText);
        panel = (RelativeLayout) findViewById(R.id.characterpanel);
        // The timer text starts hidden, and nothing in this class makes it visible again.
        timerText.setVisibility(View.INVISIBLE);

        // These 16 entries are the pool that onCreate and pickRandomCharacter draw from; a letter
        // added here also needs a matching branch in updateLetterForImage, or letterText will not
        // change when it is picked.
        charDrawables = new HashMap();
        charDrawables.put("A", R.drawable.atrace);
        charDrawables.put("Ba", R.drawable.batrace);
        charDrawables.put("Ka", R.drawable.katrace);
        charDrawables.put("Da", R.drawable.datrace);
        charDrawables.put("E", R.drawable.etrace);
        charDrawables.put("Ga", R.drawable.gatrace);
        charDrawables.put("Ha", R.drawable.hatrace);
        charDrawables.put("La", R.drawable.latrace);
        charDrawables.put("Ma", R.drawable.matrace);
        charDrawables.put("Na", R.drawable.natrace);
        charDrawables.put("O", R.drawable.otrace);
        charDrawables.put("Pa", R.drawable.patrace);
        charDrawables.put("Sa", R.drawable.satrace);
        charDrawables.put("Ta", R.drawable.tatrace);
        charDrawables.put("Wa", R.drawable.watrace);
        charDrawables.put("Ya", R.drawable.yatrace);


        System.out.println("Simple HashMap: Key 'Wa' has value = " + charDrawables.get("Wa"));

        // pickRandomCharacter picks from this array with nextInt(facts.length), so it must stay
        // non-empty, because nextInt throws on a bound of 0.
        facts = new String[]{
                "Baybayin\n" +
                        "known in Visayan as badlit  is an ancient pre-colonial Philippine writing system",
                "Baybayin is a member of the Brahmic family of India and is recorded as being in use in the 16th century.",
                "Baybayin continued to be used during the Spanish colonization of the Philippines up until the late 19th century",
                "The script is well known because it was carefully documented by Catholic clergy who lived in the Philippines during the colonial era.",
                "The term baybay literally means \"to spell\" in Tagalog.",
                "Baybayin was extensively documented by the Spanish.",
                "Some have attributed it the name Alibata, but this name is incorrect (the term \"Alibata\" was coined by Paul Rodríguez Verzosa after the arrangement of letters of the Arabic alphabet alif, ba, ta (alibata), \"f\" having been eliminated for euphony's sake).",
                "Other Brahmic scripts currently among different ethnic groups in the Philippines are Buhid, Hanunó'o, kulitan and Tagbanwa.",
                "Baybayin is one of a number of individual writing systems used in Southeast Asia",
                "The University of Santo Tomas Archives in Manila, one of the largest archives in the Philippines, currently possesses the biggest collection of extant ancient baybayin scripts in the world.",
                "Baybayin was noted by the Spanish priest Pedro Chirino in 1604 and Antonio de Morga in 1609, to be known by most Filipinos, and was generally used for personal writings, poetry, etc.",
                "There are at least six theories about the origins of Baybayin.",
                "Baybayin script is generally not understood in the Philippines, but the characters are still used artistically and as a symbol of Filipino heritage.",
                "Some cultural and activist groups use Baybayin versions of their acronyms alongside the use of Latin script, which is also sometimes given a baybayin-esque style. ",
                "Baybayin historically was used in Tagalog and to a lesser extent Kapampangan speaking areas. Its use spread to Ilokanos when the Spanish promoted its use with the printing of Bibles.",
                "Words written in baybayin were written in a continuous flow, and the only form of punctuation was a single vertical line, or more often, a pair of vertical lines",
                "It is also used in the Philippine Banknotes issued in the last quarter of 2010. The word used in the bills was \"Pilipino\" (ᜉᜒᜎᜒᜉᜒᜈᜓ).",
                "To produce consonants ending with the other vowel sounds, a mark is placed either above the consonant   (to produce an \"E\" or \"I\" sound) or below the consonant (to produce an \"O\" or \"U\" sound). The mark is called a kudlit.",
                "Baybayin was added to the Unicode Standard in March, 2002 with the release of version 3.2.",
                "It is now possible to type Baybayin directly from the keyboard, without the need to use online typepads."
        };
        Random rand = new Random();
        List<String> randomkeys = new ArrayList(charDrawables.keySet());

        // The first character is picked the same way as in pickRandomCharacter but without the
        // flip, the fact or the canvas reset, so randomFactText is not given a fact here.
        currentKey = randomkeys.get(rand.nextInt(randomkeys.size()));
        updateLetterForImage();

        // generatedCharImage is looked up after currentKey is chosen, so the first image comes
        // from the same map entry whose value set the letter above.
        generatedCharImage = (ImageView) findViewById(R.id.baybayingeneratedchar);
        generatedCharImage.setImageDrawable(getResources().getDrawable((Integer) charDrawables.get(currentKey)));

        randomFactText = (TextView) findViewById(R.id.bottomrandomtext);
        randomFactText.setMovementMethod(new ScrollingMovementMethod());

        nextButton = (Button) findViewById(R.id.nextcharatertracebt);
        // The listener receives this activity, so it can call package-visible members such as
        // pickRandomCharacter.
        nextButton.setOnClickListener(new NextCharacterClickListener(this));


    }

    /**
     * Compares the drawn gesture with the letter on screen. Only the first prediction is used, and
     * only when its score is above 1.0; for example, a first score of 0.8 produces no toast and no
     * dialog. A match needs the prediction name to equal letterText exactly, case included, so a
     * gesture named "Ba" matches only the text "Ba".
     */
    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
        // This is set on every performed gesture, so it only affects strokes drawn after the first
        // one; until then the overlay keeps its layout setting.
        overlay.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        clearCanvas(overlay);
        // We want at least one prediction
        if (predictions.size() > 0) {
            Prediction prediction = predictions.get(0);
            // We want at least some confidence in the result
            if (prediction.score > 1.0) {
                // Show the recognized character
                String recognized = prediction.name;
                Toast.makeText(this, recognized, Toast.LENGTH_SHORT).show();

                Log.i("character value: %d", letterText.getText().toString());
                Log.i("action value: %d", recognized);
                if (recognized.equals(letterText.getText().toString())) {
                    // MatchDialogConfirmListener is given this activity so that confirming the
                    // success dialog can act on it; the error dialog below gets no confirm
                    // listener.
                    new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Match!")
                            .setContentText("Good Job!")
                            .setConfirmClickListener(new MatchDialogConfirmListener(this))
                            .show();
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Not Match!")
                            .setContentText("Try Again!")
                            .show();
                }

            }
        }
    }


    /**
     * Home, the up arrow enabled in onCreate, goes straight to the superclass back handling, which
     * skips this class's onBackPressed and so its interstitial; finish() then ends the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The library is reloaded from the raw resource each time the activity becomes visible. If
     * load() fails, finish() is requested, but the rest of this method still runs, because
     * finish() does not return from it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Read the gesture library from /res/raw/gesturesbaybayinchar
        gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.gesturesbaybayinchar);
        if (!gestureLibrary.load()) {
            finish();
        }
        gestureOverlay = (GestureOverlayView) findViewById(R.id.gOverlay);
        gestureOverlay.getGestureColor();
        // Registered only after the library has loaded, so every callback has a usable
        // gestureLibrary. onStart runs again on each return, so the earlier registration goes.
        gestureOverlay.removeOnGesturePerformedListener(this);
        gestureOverlay.addOnGesturePerformedListener(this);
    }
}
