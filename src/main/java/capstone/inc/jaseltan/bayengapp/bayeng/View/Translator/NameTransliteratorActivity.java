/*
 * Shows the signed-in user's first name respelled by fixed substitution rules, draws that text in
 * a bundled asset font into a bitmap, and lets the user share the image through a send chooser.
 * onCreate binds the views, then either starts a Facebook profile fetch (account type 3) or calls
 * onUserReady at once. onUserReady runs respell, builds a hyphenated form for the log, and fills
 * the labels and the hidden image. The share button puts the image in the media store, opens the
 * chooser, then queries purchases through the Checkout started in onCreate, and PurchaseListener
 * shows an ad unless the ad_free item is owned. The session read at creation is saved back to
 * preferences on destroy.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Translator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinExpertListActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.analytics.AnalyticsLogger;
import capstone.inc.jaseltan.bayengapp.bayeng.login.callback.ProfileCallback;
import capstone.inc.jaseltan.bayengapp.bayeng.login.facebook.FacebookProfileFetcher;
import capstone.inc.jaseltan.bayengapp.bayeng.login.facebook.ProfileFetchListener;
import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

public class NameTransliteratorActivity extends AppCompatActivity
        implements ProfileCallback {

    @BindView(R.id.userName)
    TextView userName;
    /**
     * Holds the respelled name once onUserReady has run with a non-null first name; null until
     * then.
     */
    String transliteratedText;
    @BindView(R.id.modifiedName)
    TextView modifiedName;
    @BindView(R.id.translatedNameLbl)
    TextView translatedNameLbl;
    @BindView(R.id.baybayinExpertBt)
    Button baybayinExpertBt;
    @BindView(R.id.sharetofacebookbt)
    Button sharetofacebookbt;
    @BindView(R.id.translatedName)
    ImageView translatedName;
    /**
     * The 900x200 drawing of translatedNameLbl made at the end of onUserReady; stays null when the
     * first name is null.
     */
    Bitmap nameBitmap ;
    /**
     * Hyphenated form of transliteratedText, built in onUserReady and written to the log there.
     */
    String syllabifiedName;
    @BindView(R.id.nameTranslatorView)
    RelativeLayout relativeLayout;
    /**
     * Read in onCreate to choose the profile path and saved to preferences in onDestroy;
     * userSession below is assigned separately, in onUserReady.
     */
    UserSession sessionManager;

    /**
     * Checkout attached to this activity, created and started at the end of onCreate;
     * queryPurchases needs it to be there.
     */
    private ActivityCheckout billingHelper;

    private UserSession userSession;

    /**
     * Facebook profile fetcher used for account type 3; it is given this activity as its
     * ProfileCallback.
     */
    private ProfileFetchListener authFlow;
    /**
     * Respells a name or a word by the fixed series of substitutions below. The transliterate
     * tab runs typed words through the same rules.
     */
    static String respell(String transliteratedText) {
                    // Whole-name rules run first, while names still have their original letters.
                    // String.replace is literal and case-sensitive and replaces every occurrence,
                    // so "Kevin" becomes "Kebin" here and the later i-to-e rule makes it "Keben".
                    transliteratedText = transliteratedText.replace("April", "April");
                    transliteratedText = transliteratedText.replace("Diane", "Dayan");
                    transliteratedText = transliteratedText.replace("Carlo", "Karlo");
                    transliteratedText = transliteratedText.replace("Carla", "Karla");
                    transliteratedText = transliteratedText.replace("Jophet", "Hopet");
                    transliteratedText = transliteratedText.replace("Julius", "Hulyus");
                    transliteratedText = transliteratedText.replace("Patrick", "Patrik");
                    transliteratedText = transliteratedText.replace("Dennis", "Denis");
                    transliteratedText = transliteratedText.replace("Mel", "Mel");
                    transliteratedText = transliteratedText.replace("Gab", "Gab");

                    transliteratedText = transliteratedText.replace("Ellaine", "Elen");
                    transliteratedText = transliteratedText.replace("Allen", "Alen");
                    transliteratedText = transliteratedText.replace("Kevin", "Kebin");
                    transliteratedText = transliteratedText.replace("Bryan", "Brayan");
                    transliteratedText = transliteratedText.replace("Alvin", "Albin");
                    transliteratedText = transliteratedText.replace("Luigi", "Luigi");
                    transliteratedText = transliteratedText.replace("Mark", "Mark");
                    transliteratedText = transliteratedText.replace("Aira", "Ara");
                    transliteratedText = transliteratedText.replace("David", "Dabid");
                    transliteratedText = transliteratedText.replace("Vanessa", "Banesa");
                    transliteratedText = transliteratedText.replace("Emilio", "Emilio");
                    transliteratedText = transliteratedText.replace("Emily", "Emeli");
                    transliteratedText = transliteratedText.replace("Osbourne", "Osborne");
                    transliteratedText = transliteratedText.replace("Sheryl", "Syeril");
                    transliteratedText = transliteratedText.replace("Rona", "Rona");
                    transliteratedText = transliteratedText.replace("Patricia", "Patrisya");
                    transliteratedText = transliteratedText.replace("Benjoe", "Benho");
                    transliteratedText = transliteratedText.replace("Gino", "Geno");
                    // Joyce has to come before Joy: the other way round, "Joyce" would become
                    // "Hoyce" and the later c-to-k rule would leave "Hoyke" instead of "Hoyse".
                    transliteratedText = transliteratedText.replace("Joyce", "Hoyse");
                    transliteratedText = transliteratedText.replace("Joy", "Hoy");
                    transliteratedText = transliteratedText.replace("Dale", "Dale");
                    transliteratedText = transliteratedText.replace("Robert", "Robert");
                    transliteratedText = transliteratedText.replace("Shane", "Syeyn");
                    transliteratedText = transliteratedText.replace("Justine", "Hustin");
                    transliteratedText = transliteratedText.replace("Ana", "Ana");
                    transliteratedText = transliteratedText.replace("Rose", "Rose");
                    transliteratedText = transliteratedText.replace("Jacob", "Hakob");
                    transliteratedText = transliteratedText.replace("Lito", "Lito");
                    transliteratedText = transliteratedText.replace("Joe", "Ho");
                    transliteratedText = transliteratedText.replace("James", "Hames");
                    transliteratedText = transliteratedText.replace("Christine", "Kristin");
                    transliteratedText = transliteratedText.replace("Monica", "Monik");
                    transliteratedText = transliteratedText.replace("Juliet", "Hulyet");
                    transliteratedText = transliteratedText.replace("Cyra", "Kayra");
                    transliteratedText = transliteratedText.replace("May", "May");
                    transliteratedText = transliteratedText.replace("Honey", "Hani");
                    transliteratedText = transliteratedText.replace("Jane", "Hane");
                    transliteratedText = transliteratedText.replace("Janna", "Hana");
                    transliteratedText = transliteratedText.replace("Camille", "Kamil");
                    transliteratedText = transliteratedText.replace("Danilo", "Danilo");
                    transliteratedText = transliteratedText.replace("Roan", "Rona");
                    transliteratedText = transliteratedText.replace("Roda", "Roda");
                    transliteratedText = transliteratedText.replace("Fidel", "Fidel");
                    transliteratedText = transliteratedText.replace("Anthony", "Anatoni");
                    transliteratedText = transliteratedText.replace("Leslie", "Lesli");
                    transliteratedText = transliteratedText.replace("Dexter", "Dekster");
                    transliteratedText = transliteratedText.replace("Mark Anthony", "Mark Anatoni");


                    // The ch, qua and ja/jo rules come before the letter rules below, which would
                    // otherwise turn their c, q, j, i and u into other letters first.
                    transliteratedText = transliteratedText.replace("chr", "kr");

                    transliteratedText = transliteratedText.replace("chr", "kr");
                    transliteratedText = transliteratedText.replace("cha", "sya");
                    transliteratedText = transliteratedText.replace("che", "sye");
                    transliteratedText = transliteratedText.replace("chi", "sye");
                    transliteratedText = transliteratedText.replace("cho", "syo");
                    transliteratedText = transliteratedText.replace("chu", "syo");
                    transliteratedText = transliteratedText.replace("ch", "ts");
                    transliteratedText = transliteratedText.replace("Cha", "sya");

                    transliteratedText = transliteratedText.replace("qua", "kuwa");

                    transliteratedText = transliteratedText.replace("ja", "diya");
                    transliteratedText = transliteratedText.replace("jo", "diyo");
                    transliteratedText = transliteratedText.replace("jas", "diya");
                    transliteratedText = transliteratedText.replace("Jas", "Diya");


                    // Single-letter rules map lower-case letters to the ones used in the output
                    // spelling, such as i to e and v to b; they match lower case only, so initial
                    // capitals are handled by the upper-case block further down.
                    transliteratedText = transliteratedText.replace("i", "e");
                    transliteratedText = transliteratedText.replace("u", "o");
                    transliteratedText = transliteratedText.replace("f", "p");
                    transliteratedText = transliteratedText.replace("q", "k");
                    transliteratedText = transliteratedText.replace("v", "b");
                    transliteratedText = transliteratedText.replace("z", "s");
                    transliteratedText = transliteratedText.replace("j", "h");
                    transliteratedText = transliteratedText.replace("oe", "o");
                    transliteratedText = transliteratedText.replace("ai", "a");
                    transliteratedText = transliteratedText.replace("ai", "a");
                    transliteratedText = transliteratedText.replace("tr", "r");
                    transliteratedText = transliteratedText.replace("c", "k");
                    transliteratedText = transliteratedText.replace("ly", "li");
                    transliteratedText = transliteratedText.replace("ia", "a");
                    transliteratedText = transliteratedText.replace("ll", "l");
                    transliteratedText = transliteratedText.replace("yn", "y");
                    transliteratedText = transliteratedText.replace("ie", "e");


                    // A second lower-case pass for sh, rt and vowel pairs; the closing i and u
                    // rules also catch letters these rules produce, so "Ash" becomes "Asiy" here
                    // and "Asey" once the i rule has run.
                    transliteratedText = transliteratedText.replace("sh", "siy");
                    transliteratedText = transliteratedText.replace("rt", "t");
                    transliteratedText = transliteratedText.replace("ae", "a");
                    transliteratedText = transliteratedText.replace("ai", "a");
                    transliteratedText = transliteratedText.replace("ea", "e");
                    transliteratedText = transliteratedText.replace("ei", "e");
                    transliteratedText = transliteratedText.replace("eo", "e");
                    transliteratedText = transliteratedText.replace("eu", "e");
                    transliteratedText = transliteratedText.replace("ia", "i");
                    transliteratedText = transliteratedText.replace("ie", "i");
                    transliteratedText = transliteratedText.replace("io", "i");
                    transliteratedText = transliteratedText.replace("iu", "i");
                    transliteratedText = transliteratedText.replace("i","e");
                    transliteratedText = transliteratedText.replace("u", "o");

                    // Upper-case counterparts for letters the lower-case rules skip, mostly a
                    // name's first letter; "Victor" becomes "Vector" by i-to-e, "Vektor" by
                    // c-to-k, and "Bektor" here.
                    transliteratedText = transliteratedText.replace("F", "P");
                    transliteratedText = transliteratedText.replace("Q", "K");
                    transliteratedText = transliteratedText.replace("V", "B");
                    transliteratedText = transliteratedText.replace("Z", "S");
                    transliteratedText = transliteratedText.replace("J", "H");
                    transliteratedText = transliteratedText.replace("OE", "O");
                    transliteratedText = transliteratedText.replace("Ai", "A");
                    transliteratedText = transliteratedText.replace("Tt", "R");
                    transliteratedText = transliteratedText.replace("Ly", "Li");
                    transliteratedText = transliteratedText.replace("Ia", "A");
                    transliteratedText = transliteratedText.replace("Ll", "L");
                    transliteratedText = transliteratedText.replace("Yn", "Y");
                    transliteratedText = transliteratedText.replace("Sh", "Sey");
                    transliteratedText = transliteratedText.replace("Rt", "t");
                    transliteratedText = transliteratedText.replace("Chr", "Kr");

                    transliteratedText = transliteratedText.replace("Chr", "kr");
                    transliteratedText = transliteratedText.replace("Cha", "Sya");
                    transliteratedText = transliteratedText.replace("Che", "Sye");
                    transliteratedText = transliteratedText.replace("Chi", "Sye");
                    transliteratedText = transliteratedText.replace("Cho", "Sayo");
                    transliteratedText = transliteratedText.replace("Chu", "Sayo");
                    transliteratedText = transliteratedText.replace("Ch","Tasa");
                    // C-to-K runs after the Ch rules just above, so a leading Ch is rewritten as a
                    // pair before its C could be changed alone.
                    transliteratedText = transliteratedText.replace("C", "K");
                    transliteratedText = transliteratedText.replace("Qua", "Kuwa");
                    transliteratedText = transliteratedText.replace("Ja", "Diya");
                    transliteratedText = transliteratedText.replace("Jo", "Diyo");
                    transliteratedText = transliteratedText.replace("Jas", "Diyasa");
                    transliteratedText = transliteratedText.replace("ae", "a");
                    transliteratedText = transliteratedText.replace("ai", "a");
                    transliteratedText = transliteratedText.replace("ea", "e");
                    transliteratedText = transliteratedText.replace("ei", "e");
                    transliteratedText = transliteratedText.replace("eo", "e");
                    transliteratedText = transliteratedText.replace("eu", "e");
                    transliteratedText = transliteratedText.replace("ia", "i");
                    transliteratedText = transliteratedText.replace("ie", "i");
                    transliteratedText = transliteratedText.replace("io", "i");
                    transliteratedText = transliteratedText.replace("iu", "i");
                    transliteratedText = transliteratedText.replace("per", "pe");

                // Final cleanup: a few leftover clusters are cut, "/" becomes "-", and the
                // brackets and spaces that Arrays.toString adds in onUserReady are removed, along
                // with digits and most ASCII punctuation; hyphens are kept.
                transliteratedText = transliteratedText.replace("qo", "ko");
                transliteratedText = transliteratedText.replace("win", "we");
                transliteratedText = transliteratedText.replace("phi", "pe");
                transliteratedText = transliteratedText.replace("lip", "le");
                transliteratedText = transliteratedText.replace("tang", "ta");
                transliteratedText = transliteratedText.replace("za", "sa");
                transliteratedText = transliteratedText.replace("/", "-");
                transliteratedText = transliteratedText.replace("[", "");
                transliteratedText = transliteratedText.replace("]", "");
                // Removing spaces also joins words, so "Ana May" comes out as "AnaMay".
                transliteratedText = transliteratedText.replace(" ", "");
                transliteratedText = transliteratedText.replace("1", "");
                transliteratedText = transliteratedText.replace("2", "");
                transliteratedText = transliteratedText.replace("3", "");
                transliteratedText = transliteratedText.replace("4", "");
                transliteratedText = transliteratedText.replace("5", "");
                transliteratedText = transliteratedText.replace("6", "");
                transliteratedText = transliteratedText.replace("7", "");
                transliteratedText = transliteratedText.replace("8", "");
                transliteratedText = transliteratedText.replace("9", "");
                transliteratedText = transliteratedText.replace("0", "");
                transliteratedText = transliteratedText.replace("~", "");
                transliteratedText = transliteratedText.replace("`", "");
                transliteratedText = transliteratedText.replace("!", "");
                transliteratedText = transliteratedText.replace("@", "");
                transliteratedText = transliteratedText.replace("#", "");
                transliteratedText = transliteratedText.replace("$", "");
                transliteratedText = transliteratedText.replace("%", "");
                transliteratedText = transliteratedText.replace("^", "");
                transliteratedText = transliteratedText.replace("&", "");
                transliteratedText = transliteratedText.replace("*", "");
                transliteratedText = transliteratedText.replace("(", "");
                transliteratedText = transliteratedText.replace(")", "");
                transliteratedText = transliteratedText.replace("+", "");
                transliteratedText = transliteratedText.replace("=", "");
                transliteratedText = transliteratedText.replace("{", "");
                transliteratedText = transliteratedText.replace("}", "");
                transliteratedText = transliteratedText.replace("|", "");
                transliteratedText = transliteratedText.replace(":", "");
                transliteratedText = transliteratedText.replace(";", "");
                transliteratedText = transliteratedText.replace("\"", "");
                transliteratedText = transliteratedText.replace("<", "");
                transliteratedText = transliteratedText.replace(">", "");
                transliteratedText = transliteratedText.replace("?", "");
        return transliteratedText;
    }

    @Override
    public void onUserReady() {
        userSession = UserSession.getInstance();
        if (userSession.getFirstName() != null) {
            userName.setText("Hi " + userSession.getFirstName());
            // Each run with a name logs a NAME analytics event carrying that first name.
            AnalyticsLogger.logEvent(this.getApplication(), "NAME",
                    "Username", userSession.getFirstName());

            String name;

            // An empty first name passes through as "", and comes out of split and respell still
            // empty: Arrays.toString gives "[]" and both brackets are stripped.
            if (userSession.getFirstName().isEmpty()) {
                name = "";
            } else {
                name = userSession.getFirstName();
            }
            // A one-element array, so the loop below runs once.
            String[] s = {
                    name
            };
                for (String word : s) {
                    // The regex splits at a hyphen or at a backslash followed by any character,
                    // and Arrays.toString joins the pieces as "[a, b]"; a plain "Mark" becomes
                    // "[Mark]", which respell reduces back to "Mark".
                    transliteratedText = Arrays.toString(word.split("-|\\\\."));

                    transliteratedText = respell(transliteratedText);


                    // Insert hyphens between syllables at fixed positions
                    int len = transliteratedText.length(), slen = len / 2;
                    // The len/2 extra slots leave room for a hyphen before every other character.
                    char result[] = new char[len + slen];
                    // mod picks the parity of the positions that get a hyphen: for "Mark", len 4
                    // gives mod 1, so hyphens go before indices 1 and 3 and the result is
                    // "M-ar-k", filling all 6 slots.
                    int mod = len % 3;
                    int index = 0;
                    for (int i = 0; i < len; i++) {
                        if (i % 2 == mod && i != 0) {
                            result[index++] = '-';
                        }
                        result[index++] = transliteratedText.charAt(i);
                    }
                    syllabifiedName = new String(result);

                    System.out.println("Word " + word + " Syllables " +
                            transliteratedText);
                    Log.i("syllablussss: ", syllabifiedName);
                    transliteratedText.split("/");
                    Log.i("syllables", transliteratedText);

                // Shown with a suffix, for example "Mark(Modified)".
                modifiedName.setText(transliteratedText+"(Modified)");
            }
            // The label is drawn with a font from the app's assets, and translatedName receives a
            // bitmap of that drawing below.
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/matatas_one.otf");
            translatedNameLbl.setText(transliteratedText);
            translatedNameLbl.setTypeface(myTypeface);
            translatedNameLbl.buildDrawingCache();

            int width = 900;
            int height = 200;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // onUserReady can run from onCreate before any layout pass, when a view still has zero
            // size, so the label gets explicit bounds (780 by 200 at x 20) before draw. draw
            // paints in the view's own coordinates, so the text starts at the canvas's left edge.
            translatedNameLbl.layout(20,0,800,200);
            translatedNameLbl.draw(canvas);
            nameBitmap = bitmap;
            // A new ARGB_8888 bitmap starts transparent, so the white background shows behind the
            // text.
            translatedName.setBackgroundColor(Color.WHITE);
            translatedName.setImageBitmap(nameBitmap);
            // The image stays hidden; the share handler passes translatedName to
            // AnalyticsLogger.getBitmapFromView.
            translatedName.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Result handler for queryPurchases. showAd runs only when purchase.supported is true and
     * purchase.isPurchased("ad_free") is false; when purchase.supported is false nothing happens.
     */
    private class PurchaseListener implements Inventory.Callback {

        @Override
        public void onLoaded(Inventory.Products result) {
            // "inapp" is the Checkout library's key for one-time in-app products.
            Inventory.Product purchase = result.get("inapp");

            if (purchase.supported) {
                if (purchase.isPurchased("ad_free")) {
                    // Ad-free already purchased: no ads
                } else {
                    AnalyticsLogger.showAd();
                }
            }
        }
    }


    /**
     * Asks the started Checkout for all purchases; the answer arrives later in
     * PurchaseListener.onLoaded, not when this returns.
     */
    public void queryPurchases() {
        billingHelper.loadInventory(Inventory.Request.create().loadAllPurchases(), new PurchaseListener());
    }


    /**
     * Bound to the expert button by the view binder; opens the expert list on top of this screen.
     */
    @OnClick(R.id.baybayinExpertBt)
    public void gotoBaybayinExpert()
    {
        Intent intent = new Intent(NameTransliteratorActivity.this, BaybayinExpertListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_converter_layout);
        // Binding has to follow setContentView so the ids resolve, and precede onUserReady, which
        // writes to the bound views.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Name Translator");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        AnalyticsLogger.logScreen(this.getApplication(), this.getClass().getName());

        AnalyticsLogger.loadAd(getApplication(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        sessionManager = UserSession.getInstance();

        // Account type 3 takes the Facebook path and onUserReady is not called here; any other
        // type uses the session as it already stands.
        if (sessionManager.getAccountType() == 3) {
            authFlow = new FacebookProfileFetcher(this);
            authFlow.fetchProfile();
        }

        else
        {
            onUserReady();
        }
        // Checkout is attached to this activity from the application-wide billing object and
        // started after the profile step, so purchases can be queried from then on.
        billingHelper = Checkout.forActivity(this, ApplicationBaybayin.getInstance().getBillingHelper());
        billingHelper.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists the session read in onCreate, with this activity as the context.
        sessionManager.saveToPreferences(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            // The up arrow enabled in onCreate acts like back.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.sharetofacebookbt)
    public void shareBaybayinNameToFacebook()
    {
        // userSession is assigned only in onUserReady, so this handler relies on that having run;
        // a null first name leads to the login dialog below.
        if (userSession.getFirstName()!= null) {
            Bitmap bitmap = AnalyticsLogger.getBitmapFromView(translatedName);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage writes the bitmap into the shared media store and returns its content
            // URI as a string. It returns null when the insert fails; then only the text is shared.
            String bmpPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri bmpUri = bmpPath == null ? null : Uri.parse(bmpPath);

            // The store link is built from this package name, so it follows the installed package.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "My name written in Baybayin. Download Baybayin app here " +
                            "https://play.google.com/store/apps/details?id="
                            + this.getPackageName());
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri);
            // Lets the receiving app read the content URI without a storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share to..."));

            AnalyticsLogger.logEvent(this.getApplication(),"Share", "Facebook", "Share name to Facebook");

            // Sharing is the only path in this class that reaches PurchaseListener, and so showAd.
            queryPurchases();

        } else {
            new MaterialDialog.Builder(this)
                    .title("Unable to share").positiveText("OK").content("Please login to Facebook or Google first.")
                    .show();
        }
    }

}
