// Stand-in for App Indexing's Action (com.google.android.gms.appindexing.Action, Play services): one user action on a page.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {

    private final String type;
    private final String title;
    private final Uri webUrl;
    private final Uri appUri;

    private Action(String type, String title, Uri webUrl, Uri appUri) {
        this.type = type;
        this.title = title;
        this.webUrl = webUrl;
        this.appUri = appUri;
    }

    public static Action newAction(String actionType, String title, Uri webUrl, Uri appUri) {
        return new Action(actionType, title, webUrl, appUri);
    }

    /** The same action on the same page, whatever its title. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) {
            return false;
        }
        Action other = (Action) o;
        return type.equals(other.type) && String.valueOf(webUrl).equals(String.valueOf(other.webUrl))
                && String.valueOf(appUri).equals(String.valueOf(other.appUri));
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type + " \"" + title + "\" " + webUrl + " " + appUri;
    }
}
