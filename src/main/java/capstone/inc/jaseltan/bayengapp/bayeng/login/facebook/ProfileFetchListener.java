/*
 * Contract for any object that starts fetching a user profile.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.facebook;

public interface ProfileFetchListener {
    public void fetchProfile();
}
