/*
 * Robolectric tests for the name transliterator screen and the transliterate tab, which all share
 * the UserSession singleton and other static state. Each test starts signed out, with taps enabled
 * and no Facebook token, and the session is cleared again afterwards. The tests drive the screens
 * through their buttons and drain the main looper wherever work is posted. They then read back
 * texts, started intents, toasts and dialogs.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinExpertListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.NameTransliteratorActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Translator.TransliterateFragment;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;

import com.afollestad.materialdialogs.MaterialDialog;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.AccessToken;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Name transliterator and the transliterate tab. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Before
    public void signedOutAndTapsEnabled() throws Exception {
        // Static state that other tests may leave behind: ButterKnife's debouncing flag (off after a
        // tap whose looper was dropped), the Facebook token and the session.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target is allowed because the field is static. Setting it true lets the next
        // performClick pass the debounce check.
        enabled.setBoolean(null, true);
        AccessToken.setCurrentAccessToken(null);
        // Calling the @After method here as well resets the session before the test, not only
        // after it.
        signOut();
    }

    @After
    public void signOut() {
        // The session is a process-wide singleton, so clearing the name and account type keeps one
        // test's sign-in from reaching the next.
        UserSession.getInstance().setFirstName(null);
        UserSession.getInstance().setAccountType(0);
    }

    @Test
    public void storedNameIsRespelledDrawnAndShared() {
        UserSession.getInstance().setFirstName("Kevin");
        NameTransliteratorActivity activity = Robolectric.buildActivity(NameTransliteratorActivity.class).setup().get();
        // With first name Kevin, the screen expects Hi Kevin as the greeting, Keben with
        // (Modified) appended, and Keben again as the label of the drawn image.
        assertEquals("Hi Kevin", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
        assertEquals("Keben(Modified)", ((TextView) activity.findViewById(R.id.modifiedName)).getText().toString());
        assertEquals("Keben", ((TextView) activity.findViewById(R.id.translatedNameLbl)).getText().toString());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.translatedName)).getDrawable();
        assertEquals(900, image.getBitmap().getWidth());

        // Sharing starts a chooser that wraps an image send intent, rather than starting the send
        // intent itself.
        activity.findViewById(R.id.sharetofacebookbt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The image went into the media store, and its entry is what is shared.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "app here https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // After sharing, the purchase check answers "not purchased" and the ad is shown.
        ShadowLooper.idleMainLooper();
        assertEquals("Ad (placeholder)", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.baybayinExpertBt).performClick();
        Intent experts = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaybayinExpertListActivity.class.getName(), experts.getComponent().getClassName());
        // Robolectric only records started intents, so the recorded one is launched here by hand.
        // The check is that the list holds one row per entry of the baybayin_experts array.
        ListView list = Robolectric.buildActivity(BaybayinExpertListActivity.class, experts).setup().get()
                .findViewById(R.id.expertList);
        assertEquals(activity.getResources().getStringArray(R.array.baybayin_experts).length, list.getAdapter().getCount());
    }

    @Test
    public void facebookAccountIsGreetedWhenTheProfileFetchCallsBack() {
        // No token: the Graph request fails, the stored name stays and the fetcher still calls back.
        UserSession.getInstance().setFirstName("Kevin");
        UserSession.getInstance().setAccountType(3);
        NameTransliteratorActivity activity = Robolectric.buildActivity(NameTransliteratorActivity.class).setup().get();
        // Draining the looper runs the posted Graph callback before the greeting is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Hi Kevin", ((TextView) activity.findViewById(R.id.userName)).getText().toString());
    }

    @Test
    public void shareWithoutANameAsksToLogIn() {
        NameTransliteratorActivity activity = Robolectric.buildActivity(NameTransliteratorActivity.class).setup().get();
        // No first name is stored, because @Before cleared it, so sharing should show a dialog
        // instead of starting anything.
        activity.findViewById(R.id.sharetofacebookbt).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unable to share", ((MaterialDialog) dialog).getTitleView().getText().toString());
        // A null next started activity means no chooser was opened.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Types the word, taps the translate button, drains the looper and returns the result label.
     * The same fragment is reused, so each call overwrites the previous word.
     */
    private static String transliterate(AppCompatActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.translateEditText)).setText(word);
        activity.findViewById(R.id.TransBt).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) activity.findViewById(R.id.transliteratedWord)).getText().toString();
    }

    @Test
    public void typedWordsComeOutRespelledInTheTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found straight away.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TransliterateFragment()).commitNow();
        // Vince gives Benke: the v, i and c come out as b, e and k, and the capital is kept.
        assertEquals("Benke", transliterate(activity, "Vince"));
        // Whole-name table first, then the letter rules on its result.
        assertEquals("Hakob", transliterate(activity, "Jacob"));
        assertEquals("Keben", transliterate(activity, "Kevin"));
        // Letter rules: f, q, z, c and j respelled; i and u become e and o.
        assertEquals("pekso", transliterate(activity, "fiqzu"));
        // c becomes k, j becomes h and u becomes o, while a is left alone.
        assertEquals("kahol", transliterate(activity, "cajul"));
        // The ch and ja rules run before the letter rules would turn c into k and j into h.
        assertEquals("Rasyel", transliterate(activity, "Rachel"));
        // The expected results show ch becoming sy inside Rachel but K at the start of Chris, and
        // ja becoming deya in Benjamin.
        assertEquals("Kres", transliterate(activity, "Chris"));
        assertEquals("Bendeyamen", transliterate(activity, "Benjamin"));
        // Digits, spaces and symbols are dropped.
        assertEquals("Ana", transliterate(activity, "A na2!"));
    }
}
