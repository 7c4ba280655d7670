// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd, Play services):
// reports loaded once loadAd was called; show() puts up a plain labelled placeholder (a dialog on an
// Activity, else a toast) that is used up by showing, as an interstitial is. No network.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Counts as loaded at once, whereas the real InterstitialAd loads in the background and
        // only reports loaded after the ad arrives.
        loaded = true;
        Log.i(MobileAds.TAG, "InterstitialAd.loadAd " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(MobileAds.TAG, "InterstitialAd.show " + adUnitId);
        if (context instanceof Activity) {
            final Dialog dialog = new Dialog(context);
            TextView label = new TextView(context);
            label.setText("Ad (placeholder)\nTap to close");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.DKGRAY);
            label.setBackgroundColor(Color.LTGRAY);
            label.setPadding(48, 96, 48, 96);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(label);
            dialog.show();
        } else {
            Toast.makeText(context, "Ad (placeholder)", Toast.LENGTH_SHORT).show();
        }
    }
}
