// Stand-in for the Facebook SDK's login screen (com.facebook.FacebookActivity): a plain screen,
// built in code, where a name and an e-mail are typed; OK returns an AccessToken made from them
// (with the permissions the login asked for) to the LoginManager through the CallbackManager.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class FacebookActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.AccessToken";

    EditText nameField;
    EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Log in with Facebook");
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);

        TextView heading = new TextView(this);
        heading.setText("Facebook login (stand-in): type your name and e-mail");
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
                String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
                AccessToken token = new AccessToken(nameField.getText().toString(), emailField.getText().toString(),
                        permissions == null ? new ArrayList<String>() : Arrays.asList(permissions));
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token));
                finish();
            }
        });
        form.addView(ok);
        setContentView(form);
    }
}
