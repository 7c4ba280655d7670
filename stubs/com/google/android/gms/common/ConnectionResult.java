// Stand-in for Play services' ConnectionResult (com.google.android.gms.common.ConnectionResult):
// the outcome handed to a failed GoogleApiClient connection (the stand-in client never fails).
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
