// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest, Play services):
// an empty request; the ad stand-ins never go to a network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
