/*
 * Shows the end-user licence, rendering the layout's text as HTML with clickable links, and hands
 * the accept button to AcceptEulaListener.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class EulaActivity extends Activity{
    Button acceptButton;
    TextView endUserText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.end_user_licence_layout);


        endUserText = (TextView)findViewById(R.id.endusertextid);

        // The text is read back from the layout and re-parsed so that HTML tags written in the
        // string render as formatting. LinkMovementMethod then makes the resulting links respond
        // to taps.
        String tempString = endUserText.getText().toString();
        endUserText.setText(Html.fromHtml(tempString));
        endUserText.setMovementMethod(LinkMovementMethod.getInstance());

        acceptButton = (Button)findViewById(R.id.acceptheulabt);
        acceptButton.setOnClickListener(new AcceptEulaListener(this));
    }
}
