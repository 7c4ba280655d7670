/*
 * Anything that holds a sign-in connection, which its owner releases with disconnect.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.common;

public interface SignInClient {
    public void disconnect();
}
