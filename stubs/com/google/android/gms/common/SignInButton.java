// Stand-in for Play services' SignInButton (com.google.android.gms.common.SignInButton): a plain
// "Sign in with Google" button, usable in XML layouts; the app's click listener starts the sign-in.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.common.api.Scope;

public final class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    public static final int SIZE_ICON_ONLY = 2;

    private Scope[] scopes;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSize(SIZE_STANDARD);
    }

    public void setSize(int size) {
        // Only the text changes here; the real button draws Google's branded artwork for each
        // size.
        setText(size == SIZE_ICON_ONLY ? "G" : size == SIZE_WIDE ? "Sign in with Google" : "Sign in");
    }

    public void setScopes(Scope[] scopes) {
        this.scopes = scopes;
    }
}
