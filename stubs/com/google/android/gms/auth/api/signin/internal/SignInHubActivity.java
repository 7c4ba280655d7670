// Stand-in for Play services' Google sign-in screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity):
// a plain screen, built in code, where a name and an e-mail are typed; OK returns them as the signed-in account.
// The Facebook login stand-in (com.facebook.FacebookActivity) is this screen with its own answer.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    /** Auth.GoogleSignInApi. */
    public static final GoogleSignInApi API = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), SignInHubActivity.class);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // Backing out of the screen leaves no data, so the result fails; any return carrying
            // an e-mail extra succeeds, with no account checked, unlike the real API.
            if (data == null || !data.hasExtra(EXTRA_EMAIL)) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(
                    data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL)));
        }
    };

    EditText nameField;
    EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Sign in with " + service());
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);

        TextView heading = new TextView(this);
        heading.setText(service() + " sign-in (stand-in): type your name and e-mail");
        form.addView(heading);

        nameField = new EditText(this);
        nameField.setHint("Name");
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        form.addView(nameField);

        emailField = new EditText(this);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(emailField);

        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signs in with whatever was typed, empty fields included, as no field is checked
                // before the result is returned.
                signedIn(nameField.getText().toString(), emailField.getText().toString());
            }
        });
        form.addView(ok);
        setContentView(form);
    }

    protected String service() {
        return "Google";
    }

    /** Returns the typed name and e-mail to the screen that asked for the sign-in. */
    protected void signedIn(String name, String email) {
        Intent result = new Intent();
        result.putExtra(EXTRA_NAME, name);
        result.putExtra(EXTRA_EMAIL, email);
        setResult(RESULT_OK, result);
        finish();
    }
}
