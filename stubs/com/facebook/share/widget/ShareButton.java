// Stand-in for the Facebook SDK's ShareButton (com.facebook.share.widget.ShareButton): a plain
// "Share" button, usable in XML layouts; a tap runs the app's own click listener first and then,
// when content was set, shares it through the ShareDialog stand-in (Android's share chooser).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareButton extends Button {

    private ShareContent shareContent;
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> callback;
    private OnClickListener externalListener;

    public ShareButton(Context context) {
        this(context, null);
    }

    public ShareButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ShareButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Share");
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (externalListener != null) {
                    externalListener.onClick(v);
                }
                if (shareContent != null) {
                    ShareDialog dialog = new ShareDialog(getActivity());
                    if (callbackManager != null) {
                        dialog.registerCallback(callbackManager, callback);
                    }
                    dialog.show(shareContent);
                }
            }
        });
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        externalListener = listener;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no Activity is found this cast throws ClassCastException in this stub, while the
        // SDK's button throws a FacebookException saying it cannot get the Activity.
        return (Activity) context;
    }
}
