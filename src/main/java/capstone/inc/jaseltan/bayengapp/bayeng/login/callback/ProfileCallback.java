package capstone.inc.jaseltan.bayengapp.bayeng.login.callback;

public interface ProfileCallback {
    void onUserReady();
}
