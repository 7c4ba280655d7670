/*
 * Shows the about screen as a support fragment. It sets up the Facebook SDK and a callback
 * manager, reports a screen view to analytics, then builds a view with custom-font text, a share
 * button preset with a link post, and a button for more apps. Share results come back through
 * onActivityResult, which hands them to the same callback manager the share button was registered
 * with. So onCreate must run before onCreateView or onActivityResult touches that manager.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.annotation.TargetApi;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AboutActivity extends Fragment {
     CallbackManager callbackManager;
     ShareButton shareButton;
     ShareDialog shareDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the callback registered on the share button never learns
        // whether the share finished, was cancelled or failed.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getActivity());
        // Created here rather than in onCreateView, so the manager outlives view recreation and
        // already exists when results are forwarded.
        callbackManager = CallbackManager.Factory.create();


        Tracker mTracker = ((ApplicationBaybayin)getActivity().getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        // getLocalClassName names the host activity, so this hit is reported under the activity's
        // name, not this fragment's.
        mTracker.setScreenName(getActivity().getLocalClassName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.about_main_layout, container, false);

        final TextView abouttext = (TextView)rootView.findViewById(R.id.abouttext);

        // The font is loaded from the assets folder once and reused for both the about text and
        // the more-apps button.
        Typeface fontface = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roadbrush.ttf");
        abouttext.setTypeface(fontface);

        shareButton = (ShareButton)rootView.findViewById(R.id.sharethisappbt);


        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle("Baybayin app | Download now!")
                .setContentDescription("Translate your name into ancient Baybayin characters")
                .setContentUrl(Uri.parse("https://share.example/app"))
                .build();

        shareButton.setShareContent(content);

        // Registering with the fragment's callbackManager links share results delivered to
        // onActivityResult back to ShareCallback.
        shareButton.registerCallback(callbackManager, new ShareCallback(this));

        shareButton.setOnClickListener(new ShareButtonListener(this));

        Button viewmoreappsbt = (Button)rootView.findViewById(R.id.viewmoreappsbt);

        viewmoreappsbt.setTypeface(fontface);

        viewmoreappsbt.setOnClickListener(new ViewMoreAppsListener(this));

        abouttext.setOnClickListener(new AboutTextListener(this));

        return rootView;
    }
}
