// Stand-in for App Indexing's AndroidAppUri (com.google.android.gms.appindexing.AndroidAppUri, Play services):
// reads an android-app://<package>/<scheme>/<host>/<path> URI.
package com.google.android.gms.appindexing;

import android.net.Uri;

import java.util.List;

public final class AndroidAppUri {

    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || uri.getHost() == null) {
            throw new IllegalArgumentException("android-app scheme with a package is required: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getHost();
    }

    /** The deep link (scheme, host, path, query) after the package, or null when there is none. */
    public Uri getDeepLinkUri() {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(segments.get(0)).authority(segments.get(1));
        for (int i = 2; i < segments.size(); i++) {
            builder.appendPath(segments.get(i));
        }
        builder.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment());
        return builder.build();
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
