/*
 * Robolectric tests cover the splash login screen, its Google and Facebook sign-in handlers, the
 * UserSession singleton and the licence screen. Sign-in tests click a provider button and take the
 * activity the splash started for a result. They fill in and submit that sign-in screen and feed
 * its result back through receiveResult, after which the splash must fill UserSession and start
 * the next screen. Whether the licence was accepted, as kept by BillingHelper, decides between
 * EulaActivity and MainDashboardActivity. Analytics events are checked in the log under the
 * "GoogleAnalytics" tag.
 */
package capstone.inc.jaseltan.bayengapp.bayeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.Activity.EulaActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Login.SplashLoginScreenActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.View.Main.MainDashboardActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.BillingHelper;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.PrefKeys;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static SplashLoginScreenActivity splash() {
        return Robolectric.buildActivity(SplashLoginScreenActivity.class).setup().get();
    }

    /**
     * Gives the class name of the next activity this one started, or null if it started none; each
     * call takes that intent off the shadow's queue.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Scans the log for the "GoogleAnalytics" tag, so an event counts as sent when a message with
     * its text was logged.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Types into the stand-in sign-in screen started for a result and returns its answer. */
    private static Intent answer(ShadowActivity.IntentForResult request, String name, String email) {
        // The requested component picks the screen to build: FacebookActivity when the request
        // names it, SignInHubActivity for anything else.
        Class<? extends Activity> screen = request.intent.getComponent().getClassName()
                .equals(FacebookActivity.class.getName()) ? FacebookActivity.class : SignInHubActivity.class;
        Activity form = Robolectric.buildActivity(screen, request.intent).setup().get();
        List<View> fields = new ArrayList<>();
        // Fields are collected depth-first in view order, so the first two EditTexts take the name
        // and the email, and the third view found is clicked to submit.
        collect(form.getWindow().getDecorView(), fields);
        ((EditText) fields.get(0)).setText(name);
        ((EditText) fields.get(1)).setText(email);
        fields.get(2).performClick();
        return shadowOf(form).getResultIntent();
    }

    private static void signInThrough(Class<? extends Activity> screen, SplashLoginScreenActivity splash,
                                      int requestCode, String name, String email) {
        // Checks that the splash asked for the expected screen with the expected request code,
        // then delivers RESULT_OK with the form's answer and idles the looper so the handler's
        // posted work runs.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, answer(request, name, email));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk that adds every EditText and Button in layout order, parents before their
     * children.
     */
    private static void collect(View view, List<View> out) {
        if (view instanceof EditText || view instanceof Button) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void skipOpensEulaOnFirstRunAndDashboardOnceAccepted() {
        SplashLoginScreenActivity first = splash();
        first.findViewById(R.id.skip).performClick();
        assertEquals(EulaActivity.class.getName(), nextScreen(first));
        assertTrue(first.isFinishing());
        assertTrue(logged("Skip"));

        // setAccepted stores the acceptance, so a splash created afterwards skips the licence and
        // opens the dashboard.
        new BillingHelper(RuntimeEnvironment.getApplication()).setAccepted();
        SplashLoginScreenActivity later = splash();
        later.findViewById(R.id.skip).performClick();
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(later));
    }

    @Test
    public void googleSignInFillsSessionFromTheTypedAccountAndGoesOn() {
        SplashLoginScreenActivity splash = splash();
        splash.findViewById(R.id.googleSignInBt).performClick();
        assertTrue(logged("Google Login"));
        // 2016 is the request code the Google handler must use.
        signInThrough(SignInHubActivity.class, splash, 2016, "Jose Rizal", "jose@mail.example");

        UserSession session = UserSession.getInstance();
        assertEquals("Jose Rizal", session.getFirstName());
        // Provider 1 marks a Google session, and saveToPreferences writes the typed email into the
        // "user_info" preferences under PrefKeys.EMAIL.
        assertEquals(1, session.getProvider());
        session.saveToPreferences(splash);
        assertEquals("jose@mail.example", splash.getSharedPreferences("user_info", Context.MODE_PRIVATE)
                .getString(PrefKeys.EMAIL, null));
        // No acceptance was recorded in this test, so the next screen is the licence.
        assertEquals(EulaActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void facebookLoginFillsSessionFromTheGraphProfileAndGoesOn() {
        SplashLoginScreenActivity splash = splash();
        splash.findViewById(R.id.facebookButton).performClick();
        assertTrue(logged("Facebook Login"));
        signInThrough(FacebookActivity.class, splash, com.facebook.internal.CallbackManagerImpl.LOGIN_REQUEST_CODE,
                "Maria Clara", "maria@mail.example");

        UserSession session = UserSession.getInstance();
        // Only the first word of the typed name reaches getFirstName, and account type 3 is
        // expected after a Facebook login.
        assertEquals("Maria", session.getFirstName());
        assertEquals(3, session.getAccountType());
        assertEquals(EulaActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void eachHandlerTakesOnlyItsOwnRequestCode() {
        SplashLoginScreenActivity splash = splash();
        splash.findViewById(R.id.facebookButton).performClick();
        Intent facebookAnswer = answer(shadowOf(splash).getNextStartedActivityForResult(), "Maria Clara", "maria@mail.example");
        splash.findViewById(R.id.googleSignInBt).performClick();
        Intent googleAnswer = answer(shadowOf(splash).getNextStartedActivityForResult(), "Jose Rizal", "jose@mail.example");

        // each successful answer delivered under the other handler's request code
        shadowOf(splash).clearNextStartedActivities();
        splash.onActivityResult(2016, Activity.RESULT_OK, facebookAnswer);
        splash.onActivityResult(com.facebook.internal.CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, googleAnswer);
        ShadowLooper.idleMainLooper();
        // Each handler must ignore a result under the other's request code, so no screen starts
        // and both provider and account type stay at -1.
        assertNull(nextScreen(splash));
        assertEquals(-1, UserSession.getInstance().getProvider());
        assertEquals(-1, UserSession.getInstance().getAccountType());
    }

    @Test
    public void restoredGoogleSessionGoesStraightOn() {
        // The session is saved with provider 1 and then set to 0 in memory only, so a splash that
        // continues must have reloaded the session from preferences.
        UserSession.getInstance().setProvider(1);
        UserSession.getInstance().setFirstName("Andres");
        UserSession.getInstance().saveToPreferences(RuntimeEnvironment.getApplication());
        UserSession.getInstance().setProvider(0);

        SplashLoginScreenActivity splash = splash();
        assertEquals("Andres", UserSession.getInstance().getFirstName());
        // A restored Google session goes on without any button press and finishes the splash.
        assertEquals(EulaActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eulaShowsLiveLinksAndAcceptRecordsItAndOpensDashboard() {
        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class).setup().get();
        TextView text = eula.findViewById(R.id.endusertextid);
        // The licence text is HTML rendered into spans: no raw "<p>" may remain, at least one
        // URLSpan must exist, and LinkMovementMethod lets those links respond to taps.
        assertFalse(text.getText().toString().contains("<p>"));
        assertTrue(((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length > 0);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);

        // Accepting must record acceptance through BillingHelper, start the dashboard and finish
        // the licence screen.
        eula.findViewById(R.id.acceptheulabt).performClick();
        assertTrue(new BillingHelper(eula).isAccepted());
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(eula));
        assertTrue(eula.isFinishing());
    }
}
