// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): a token made for the
// name and e-mail typed on the stand-in login screen (FacebookActivity); it keeps them, and the
// current one answers the Graph stand-in's /me requests.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class AccessToken implements Parcelable {

    private static AccessToken current;

    private final String token;
    private final String userId;
    private final List<String> permissions;
    final String name;
    final String email;

    AccessToken(String name, String email, Collection<String> permissions) {
        // The user id is derived from the trimmed, lower-cased e-mail: its hash with the sign bit
        // cleared. So one address always gets the same id, whereas Facebook assigns ids from its
        // service.
        this(UUID.randomUUID().toString(),
                String.valueOf(email.trim().toLowerCase().hashCode() & 0x7fffffff),
                new ArrayList<>(permissions), name, email);
    }

    private AccessToken(String token, String userId, List<String> permissions, String name, String email) {
        this.token = token;
        this.userId = userId;
        this.permissions = permissions;
        this.name = name;
        this.email = email;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken old;
        synchronized (AccessToken.class) {
            old = current;
            current = accessToken;
        }
        if (old != accessToken) {
            AccessTokenTracker.notifyChanged(old, accessToken);
        }
    }

    static synchronized void forget() {
        current = null;
        AccessTokenTracker.forgetAll();
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return new HashSet<>(permissions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
        dest.writeStringList(permissions);
        dest.writeString(name);
        dest.writeString(email);
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            String token = source.readString();
            String userId = source.readString();
            List<String> permissions = new ArrayList<>();
            source.readStringList(permissions);
            return new AccessToken(token, userId, permissions, source.readString(), source.readString());
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
