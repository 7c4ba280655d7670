// Stand-in for the Facebook SDK's ShareDialog (com.facebook.share.widget.ShareDialog): hands the
// link (with its title and description) to Android's own share chooser, for a result that the
// CallbackManager passes to the registered share callback (OK: onSuccess, else onCancel).
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static void show(Activity activity, ShareContent content) {
        new ShareDialog(activity).show(content);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.SHARE_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        // Any result but OK counts as a cancel, so onError is never called; the
                        // SDK reports share failures through onError. A success never carries a
                        // post id here, while the SDK's result can carry one.
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess(new Sharer.Result(null));
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
    }

    public void show(ShareContent content) {
        StringBuilder text = new StringBuilder();
        String title = null;
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            title = link.getContentTitle();
            if (link.getContentDescription() != null) {
                text.append(link.getContentDescription()).append('\n');
            }
        }
        if (content != null && content.getContentUrl() != null) {
            text.append(content.getContentUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Log.i("ShareDialog", "share " + text);
        activity.startActivityForResult(Intent.createChooser(send, title == null ? "Share" : title),
                CallbackManagerImpl.SHARE_REQUEST_CODE);
    }
}
