/*
 * Runs a flash-card screen that shows a Baybayin glyph image with its Latin label and a random
 * fact, and checks gestures drawn on an overlay against a gesture library loaded from a raw
 * resource. onCreate binds the views, builds the label-to-drawable map and the fact list, shows
 * the first card and starts loading the billing inventory. onStart loads the gesture library and
 * attaches this activity as the overlay's listener. The adFree flag is shared state: it starts
 * true, and showAds turns it off, which the inventory callback does when no ad-free purchase is
 * found. Once it is off, later cards with certain labels call showAds again.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Tracer;

import android.annotation.TargetApi;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

public class FlashCardActivity extends AppCompatActivity implements GestureOverlayView.OnGesturePerformedListener {

    /**
     * Maps each Latin label to its glyph drawable. It is filled once in initCharacterMap, and its
     * keys become the label text that onGesturePerformed compares with the recognized gesture
     * name.
     */
    HashMap<String, Integer> letterImages;
    /**
     * Assigned in setupViews, which must run before showNextCharacter, because facts.length is
     * read there.
     */
    String[] facts;
    String currentFact;

    Random random = new Random();
    /**
     * tapCount is logged before it is incremented, so the first card sends "0", the next "1", and
     * so on.
     */
    int factIndex = 0;
    int tapCount = 0;

    @BindView(R.id.bottomrandomtext)
    TextView bottomrandomtext;

    @BindView(R.id.nextcharatertracebt)
    Button nextcharatertracebt;

    @BindView(R.id.characterpanel)
    RelativeLayout characterpanel;

    @BindView(R.id.baybayingeneratedchar)
    ImageView baybayingeneratedchar;

    @BindView(R.id.characterLetter)
    TextView characterLetter;

    @BindView(R.id.cursiveIcon)
    ImageView cursive;

    GestureOverlayView gestureOverlay;

    /**
     * Loaded in onStart and read in onGesturePerformed.
     */
    private GestureLibrary gestureLibrary;

    /**
     * Started in onCreate and stopped in onDestroy, so it spans the whole life of the activity.
     */
    private Trace myTrace;

    /**
     * Starts true, so cards trigger no ads until showAds clears it; nothing in this class sets it
     * back to true.
     */
    private boolean adFree = true;
    private ActivityCheckout billingHelper;


    /**
     * Every put uses a distinct key, so no entry is overwritten. HashMap iteration order is
     * unspecified, which is why showNextCharacter shuffles a copy rather than relying on the map's
     * order.
     */
    private void initCharacterMap() {
        letterImages = new HashMap<>();
        letterImages.put("A", R.drawable.baybayin_custom_svg_a);
        letterImages.put("Ba", R.drawable.baybayin_custom_svg_ba);
        letterImages.put("Ka", R.drawable.baybayin_custom_svg_ka);
        letterImages.put("Da", R.drawable.baybayin_custom_svg_dara);
        letterImages.put("E", R.drawable.baybayin_custom_svg_ei);
        letterImages.put("Ga", R.drawable.baybayin_custom_svg_ga);
        letterImages.put("Ha", R.drawable.baybayin_custom_svg_ha);
        letterImages.put("La", R.drawable.baybayin_custom_svg_la);
        letterImages.put("Ma", R.drawable.baybayin_custom_svg_ma);
        letterImages.put("Na", R.drawable.baybayin_custom_svg_na);
        letterImages.put("Nga", R.drawable.baybayin_custom_svg_nga);
        letterImages.put("O", R.drawable.baybayin_custom_svg_ou);
        letterImages.put("Pa", R.drawable.baybayin_custom_svg_pa);
        letterImages.put("Sa", R.drawable.baybayin_custom_svg_sa);
        letterImages.put("Ta", R.drawable.baybayin_custom_svg_ta);
        letterImages.put("Wa", R.drawable.baybayin_custom_svg_wa);
        letterImages.put("Ya", R.drawable.baybayin_custom_svg_ya);
        // Combined labels such as this one are shown exactly as written, so a gesture only counts
        // as a match if its library name is this exact string, slash included.
        letterImages.put("Be/Bi", R.drawable.baybayin_custom_svg_bi);
        letterImages.put("Ke/Ki", R.drawable.baybayin_custom_svg_ki);
        letterImages.put("De/Di - Re/Ri", R.drawable.baybayin_custom_svg_di);
        letterImages.put("Ge/Gi", R.drawable.baybayin_custom_svg_gi);
        letterImages.put("He/Hi", R.drawable.baybayin_custom_svg_hi);
        letterImages.put("Le/Li", R.drawable.baybayin_custom_svg_li);
        letterImages.put("Me/Mi", R.drawable.baybayin_custom_svg_mi);
        letterImages.put("Nge/Ngi", R.drawable.baybayin_custom_svg_ni);
        letterImages.put("Pe/Pi", R.drawable.baybayin_custom_svg_pi);
        letterImages.put("Se/Si", R.drawable.baybayin_custom_svg_si);
        letterImages.put("Te/Ti", R.drawable.baybayin_custom_svg_ti);
        letterImages.put("We/Wi", R.drawable.baybayin_custom_svg_wi);
        letterImages.put("Ye/Yi", R.drawable.baybayin_custom_svg_yi);
        letterImages.put("Bo/Bu", R.drawable.baybayin_custom_svg_bu);
        letterImages.put("Ko/Ku", R.drawable.baybayin_custom_svg_ku);
        letterImages.put("Do/Du - Ro/Ru", R.drawable.baybayin_custom_svg_du);
        letterImages.put("Go/Gu", R.drawable.baybayin_custom_svg_gu);
        letterImages.put("Ho/Hu", R.drawable.baybayin_custom_svg_hu);
        letterImages.put("Lo/Lu", R.drawable.baybayin_custom_svg_lu);
        letterImages.put("Mo/Mu", R.drawable.baybayin_custom_svg_mu);
        letterImages.put("Ngo/Ngu", R.drawable.baybayin_custom_svg_ngu);
        letterImages.put("Po/Pu", R.drawable.baybayin_custom_svg_pu);
        letterImages.put("So/Su", R.drawable.baybayin_custom_svg_su);
        letterImages.put("To/Tu", R.drawable.baybayin_custom_svg_tu);
        letterImages.put("Wo/Wu", R.drawable.baybayin_custom_svg_wu);
        letterImages.put("Yo/yu", R.drawable.baybayin_custom_svg_yu);
        letterImages.put("B", R.drawable.baybayin_svg_modified_b);
        letterImages.put("K", R.drawable.baybayin_svg_modified_k);
        letterImages.put("D/R", R.drawable.baybayin_svg_modified_d);
        letterImages.put("G", R.drawable.baybayin_svg_modified_g);
        letterImages.put("H", R.drawable.baybayin_svg_modified_h);
        letterImages.put("L", R.drawable.baybayin_svg_modified_l);
        letterImages.put("M", R.drawable.baybayin_svg_modified_m);
        letterImages.put("Ng", R.drawable.baybayin_svg_modified_ng);
        letterImages.put("P", R.drawable.baybayin_svg_modified_p);
        letterImages.put("S", R.drawable.baybayin_svg_modified_s);
        letterImages.put("T", R.drawable.baybayin_svg_modified_t);
        letterImages.put("W", R.drawable.baybayin_svg_modified_w);
        letterImages.put("Y", R.drawable.baybayin_svg_modified_y);
    }

    /**
     * This method uses views bound by ButterKnife, so it must run after ButterKnife.bind, as
     * onCreate arranges.
     */
    private void setupViews() {
        facts = new String[]{
                "Baybayin\nknown in Visayan as badlit  is an ancient pre-colonial Philippine writing system",
                "Baybayin is a member of the Brahmic family of India and is recorded as being in use in the 16th century.",
                "Baybayin continued to be used during the Spanish colonization of the Philippines up until the late 19th century",
                "The script is well known because it was carefully documented by Catholic clergy who lived in the Philippines during the colonial era.",
                "The term baybay literally means \"to spell\" in Tagalog.",
                "Baybayin was extensively documented by the Spanish.",
                "Some have attributed it the name Alibata, but this name is incorrect (the term \"Alibata\" was coined by Paul Rodr\u00edguez Verzosa after the arrangement of letters of the Arabic alphabet alif, ba, ta (alibata), \"f\" having been eliminated for euphony's sake).",
                "Other Brahmic scripts currently among different ethnic groups in the Philippines are Buhid, Hanun\u00f3'o, kulitan and Tagbanwa.",
                "Baybayin is one of a number of individual writing systems used in Southeast Asia",
                "The University of Santo Tomas Archives in Manila, one of the largest archives in the Philippines, currently possesses the biggest collection of extant ancient baybayin scripts in the world.",
                "Baybayin was noted by the Spanish priest Pedro Chirino in 1604 and Antonio de Morga in 1609, to be known by most Filipinos, and was generally used for personal writings, poetry, etc.",
                "There are at least six theories about the origins of Baybayin.",
                "Baybayin script is generally not understood in the Philippines, but the characters are still used artistically and as a symbol of Filipino heritage.",
                "Some cultural and activist groups use Baybayin versions of their acronyms alongside the use of Latin script, which is also sometimes given a baybayin-esque style. ",
                "Baybayin historically was used in Tagalog and to a lesser extent Kapampangan speaking areas. Its use spread to Ilokanos when the Spanish promoted its use with the printing of Bibles.",
                "Words written in baybayin were written in a continuous flow, and the only form of punctuation was a single vertical line, or more often, a pair of vertical lines",
                "It is also used in the Philippine Banknotes issued in the last quarter of 2010. The word used in the bills was \"Pilipino\" (\u1709\u1712\u170e\u1712\u1709\u1712\u1708\u1713).",
                "There are no official standards on how to properly write a Baybayin character, just guidance on how it basically looks.",
                "To produce consonants ending with the other vowel sounds, a mark is placed either above the consonant   (to produce an \"E\" or \"I\" sound) or below the consonant (to produce an \"O\" or \"U\" sound). The mark is called a kudlit.",
                "Baybayin was added to the Unicode Standard in March, 2002 with the release of version 3.2.",
                "It is now possible to type Baybayin directly from the keyboard, without the need to use online typepads.",
        };

        // A ScrollingMovementMethod lets the TextView scroll, so the longer facts stay readable in
        // a small area.
        bottomrandomtext.setMovementMethod(new ScrollingMovementMethod());

        // Each tap draws a new card: a new random fact plus a reshuffled label and image.
        nextcharatertracebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextCharacter();
            }
        });
    }

    private void showAds() {
        // Marks the user as not ad-free and shows an ad
        adFree = false;
        AnalyticsLogger.showAd();
    }

    /**
     * Runs inside the overlay's fade-out callback: an animated clear would post the fade again,
     * and that second run would report a null gesture. So the strokes are cleared at once.
     */
    public void clearCanvas(View v) {
        gestureOverlay.clear(false);
    }

    /**
     * Called once from onCreate for the first card, then on every button tap.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void showNextCharacter() {
        // Logged before the new card is chosen. The post-increment sends the old count, for
        // example "0" on the first call, and stores 1.
        AnalyticsLogger.logEvent(getApplication(), "Flashcard", "No. of tap | Generate characters", String.valueOf(tapCount++));

        // nextInt(facts.length) yields 0..length-1, so every fact can be picked.
        factIndex = random.nextInt(facts.length);
        currentFact = facts[factIndex];
        bottomrandomtext.setText(currentFact);

        // The entries are copied into a list because Collections.shuffle needs a List. The shuffle
        // uses its own random source, not the random field.
        List<Map.Entry<String, Integer>> shuffledLetterImages = new ArrayList<>(letterImages.entrySet());
        Collections.shuffle(shuffledLetterImages);

        // Each entry is written to the label and image views in turn, so the entry that lands last
        // in the shuffled order is the one left on screen. Each Glide call on the same ImageView
        // replaces the request started in the previous iteration.
        for (Map.Entry<String, Integer> entry : shuffledLetterImages) {
            characterLetter.setText(entry.getKey());

            // Only checked after adFree has been cleared. When one of the listed labels comes up,
            // showAds runs again, which also writes adFree = false again.
            if (!adFree) {
                if (entry.getKey().contentEquals("Ba") || entry.getKey().contentEquals("Ka") ||
                        entry.getKey().contentEquals("Nga") || entry.getKey().contentEquals("La") ||
                        entry.getKey().contentEquals("Be/Bi") || entry.getKey().contentEquals("No/Nu") ||
                        entry.getKey().contentEquals("Mo/Mu") || entry.getKey().contentEquals("Te/Ti") ||
                        entry.getKey().contentEquals("L") || entry.getKey().contentEquals("P") ||
                        entry.getKey().contentEquals("Ga") || entry.getKey().contentEquals("Se/Si") ||
                        entry.getKey().contentEquals("Sa") || entry.getKey().contentEquals("Ho/Hu")) {

                    showAds();
                }
            }

            // The drawable is resolved through Resources and handed to Glide. If loading fails,
            // error_icon is shown in the ImageView instead.
            Glide.with(this).load(this.getResources().getDrawable(entry.getValue())).apply(new RequestOptions().error(R.drawable.error_icon)).into(baybayingeneratedchar);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash_card_layout);
        // The layout must be set before binding, because ButterKnife looks up the annotated ids in
        // it.
        ButterKnife.bind(this);

        // Lets AppCompat load vector drawable resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The trace covers the whole activity lifetime; onDestroy calls myTrace.stop().
        myTrace = FirebasePerformance.getInstance().newTrace("FlashcardTrace");
        myTrace.start();

        getSupportActionBar().setTitle("Flash Card");
        // The Up arrow this enables is handled in onOptionsItemSelected under android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        AnalyticsLogger.logScreen(getApplication(), this.getClass().getName());
        AnalyticsLogger.loadAd(getApplication(), "YOUR_AD_UNIT_ID");

        // Order matters here: showNextCharacter reads both letterImages and facts, so the map and
        // the fact list must be built first.
        initCharacterMap();
        setupViews();
        showNextCharacter();

        // Creates a billing helper tied to this activity from the application-wide billing object.
        // It is started before the inventory request and stopped in onDestroy.
        billingHelper = Checkout.forActivity(this, ApplicationBaybayin.getInstance().getBillingHelper());
        billingHelper.start();
        // The result arrives asynchronously in InventoryListener.onLoaded. Until then adFree stays
        // true, so the first card never triggers ads from the label check.
        billingHelper.loadInventory(Inventory.Request.create().loadAllPurchases(), new InventoryListener());
    }

    @Override
    public void onDestroy() {
        // Billing and the trace are released before super.onDestroy, matching the start calls made
        // in onCreate.
        billingHelper.stop();
        myTrace.stop();
        super.onDestroy();
    }

    /**
     * Decides, from the loaded purchases, whether this session shows ads. Of its three paths, only
     * the last one changes adFree.
     */
    private class InventoryListener implements Inventory.Callback {

        @Override
        public void onLoaded(Inventory.Products inv) {
            // Reads the "inapp" product type from the loaded inventory.
            Inventory.Product inapp = inv.get("inapp");

            // Billing unsupported: nothing to do
            if (!inapp.supported) {
                return;
            }

            // If the user has an ad-free purchase
            if (inapp.isPurchased("ad_free")) {
                return;
            }

            // No ad-free purchase
            showAds();
        }
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // The library returns predictions best first, so index 0 below is the closest match.
        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);
        // Switches the overlay to multi-stroke mode, so later gestures can be made of several
        // strokes before they are reported.
        overlay.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);

        // The strokes are cleared right after recognition, before any result check, so the canvas
        // empties even when nothing is recognized.
        clearCanvas(overlay);

        // No predictions means no toast and no analytics event.
        if (!(predictions.size() > 0))
            return;

        String action = "";

        // Only a top score above 1.0 counts as recognized. For example, a score of 3.2 leads to a
        // Match or Not Match toast, while 0.8 is ignored silently.
        if (predictions.get(0).score > 1.0) {
            action = predictions.get(0).name;
            Log.i("character value: %d", characterLetter.getText().toString());
            Log.i("action value: %d", action.toString());
            AnalyticsLogger.logEvent(getApplication(), "Flashcard", "Drawing", "Gesture performed");

            // The comparison is exact and case-sensitive: a prediction named "Ka" against the
            // label "Ka" shows Match!, while "ka" shows Not Match!.
            Toast.makeText(this, action.toString().equals(characterLetter.getText().toString()) ? "Match!" : "Not Match!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up arrow behaves like Back here and then also calls finish.
                super.onBackPressed();
                finish();
                return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The library is reloaded on every onStart. If load returns false, finish is called, but
        // the overlay setup below still runs.
        gestureLibrary = GestureLibraries.fromRawResource(this, R.raw.gesturesbaybayinchar);
        if (!gestureLibrary.load()) {
            finish();
        }

        gestureOverlay = (GestureOverlayView) findViewById(R.id.gOverlay);
        gestureOverlay.getGestureColor();
        // The listener is removed before it is added, so repeated onStart calls leave exactly one
        // registration of this activity on the overlay.
        gestureOverlay.removeOnGesturePerformedListener(this);
        gestureOverlay.addOnGesturePerformedListener(this);
    }
}
