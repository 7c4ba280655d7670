package capstone.inc.jaseltan.bayengapp.bayeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Dictionary.DictionaryActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.Translator.NameTranslatorMainActivity;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
}
