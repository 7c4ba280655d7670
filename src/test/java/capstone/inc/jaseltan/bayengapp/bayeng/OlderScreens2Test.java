package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Characters.CharacterTraceActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Dictionary.DictionaryActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Translator.NameTranslatorMainActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The older version's dictionary, name translator, character trace, tutorials and quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreens2Test {

    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.letter);
            if (t.getText().toString().equals(text)) {
                return t;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The library's stroke for a label, drawn again a little larger and off its place, as a hand would. */
    private static Gesture redraw(GestureLibrary library, String label) {
        GestureStroke stored = library.getGestures(label).get(0).getStrokes().get(0);
        ArrayList<GesturePoint> points = new ArrayList<>();
        for (int i = 0; i < stored.points.length; i += 2) {
            float wobble = (float) Math.sin(i) * 3;
            points.add(new GesturePoint(stored.points[i] * 1.3f + 30 + wobble, stored.points[i + 1] * 1.3f + 20 - wobble, i));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    private static Object get(Object o, String field) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void showLetter(CharacterTraceActivity activity, String key) {
        try {
            java.lang.reflect.Field f = CharacterTraceActivity.class.getDeclaredField("currentKey");
            f.setAccessible(true);
            f.set(activity, key);
            java.lang.reflect.Method m = CharacterTraceActivity.class.getDeclaredMethod("updateLetterForImage");
            m.setAccessible(true);
            m.invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dictionaryLetterWordSearchAndBack() {
        DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        ListView letters = activity.findViewById(R.id.letterList);
        ListView words = activity.findViewById(R.id.wordList);
        assertEquals(2, words.getAdapter().getCount());

        row(letters, "b").performClick();
        ShadowLooper.idleMainLooper();
        words.measure(0, 0);
        words.layout(0, 0, 400, 800);
        assertEquals(2, words.getAdapter().getCount());
        row(words, "bahay").performClick();
        View panel = activity.findViewById(R.id.wordInfoContainer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("house", text(activity, R.id.wordEnglish));
        assertEquals("A building where people live", text(activity, R.id.meaningEnglish));
        assertEquals("ba - hay", text(activity, R.id.baybayinSyllables));
        ViewGroup glyphs = activity.findViewById(R.id.baybayinImages);
        assertEquals(2, glyphs.getChildCount());
        assertNotNull(((ImageView) glyphs.getChildAt(1)).getDrawable());

        // Typing searches by prefix and closes the panel; a suggestion opens its word.
        AutoCompleteTextView search = activity.findViewById(R.id.searchBar);
        search.setText("ka");
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("kain", ((TextView) words.getAdapter().getView(0, null, words).findViewById(R.id.letter)).getText().toString());
        View suggestion = search.getAdapter().getView(1, null, words);
        assertEquals("ka - pe", ((TextView) suggestion.findViewById(R.id.baybayin)).getText().toString());
        search.getOnItemClickListener().onItemClick(null, suggestion, 1, 1);
        assertEquals("coffee", text(activity, R.id.wordEnglish));

        // Back first closes the panel, then leaves.
        activity.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nameTranslatorLogsInRespellsAndShares() {
        NameTranslatorMainActivity activity = Robolectric.buildActivity(NameTranslatorMainActivity.class).setup().get();
        assertEquals("Please login to facebook", text(activity, R.id.userName));
        ViewGroup loginHolder = activity.findViewById(R.id.loginholder);
        assertEquals(View.VISIBLE, loginHolder.getVisibility());

        // The login button opens the (stand-in) Facebook login; its result comes back to LoginCallback.
        loginHolder.getChildAt(0).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, login).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) facebook.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("Juan Cruz");
        form.getChildAt(3).performClick();
        shadowOf(activity).receiveResult(login, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals("Juan Cruz", RuntimeEnvironment.getApplication()
                .getSharedPreferences("Files", Context.MODE_PRIVATE).getString("UserName", null));
        assertEquals("Hi Juan Cruz", text(activity, R.id.userName));
        assertEquals("JoanCros(Modified)", text(activity, R.id.modifiedName));
        assertEquals("JoanCros", text(activity, R.id.translatedNameLbl));
        assertNotNull(((ImageView) activity.findViewById(R.id.translatedName)).getDrawable());

        activity.findViewById(R.id.sharetofacebookbt).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Baybayin app | Download now!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Translate your name"));
    }

    @Test
    public void characterTraceMatchesTheShownLetterAndMovesOn() {
        CharacterTraceActivity activity = Robolectric.buildActivity(CharacterTraceActivity.class).setup().get();
        GestureLibrary library = GestureLibraries.fromRawResource(activity, R.raw.gesturesbaybayinchar);
        assertTrue(library.load());
        GestureOverlayView overlay = activity.findViewById(R.id.gOverlay);

        // Every character's drawable shows its own letter (the code compares the drawables' ids).
        for (Object key : ((java.util.Map) get(activity, "charDrawables")).keySet()) {
            showLetter(activity, (String) key);
            assertEquals(key, text(activity, R.id.characterLetter));
        }

        showLetter(activity, "Ka");
        activity.onGesturePerformed(overlay, redraw(library, "Sa"));
        assertEquals("Not Match!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        activity.onGesturePerformed(overlay, redraw(library, "Ka"));
        SweetAlertDialog match = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Match!", match.getTitleText());
        assertEquals("", text(activity, R.id.bottomrandomtext));
        match.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirm moves on: a fact and a character are picked, and the letter follows the character.
        assertTrue(text(activity, R.id.bottomrandomtext).length() > 0);
        assertEquals(get(activity, "currentKey"), text(activity, R.id.characterLetter));
    }
}
