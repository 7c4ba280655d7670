/*
 * Asks the Facebook Graph API for the current user's profile and copies the returned fields into
 * the shared UserSession singleton. fetchProfile sends an asynchronous GET to /me/ with the
 * current access token. When the reply arrives, the anonymous callback parses it and then notifies
 * the ProfileCallback given to the constructor. An error response sets the session's login state
 * to 0, while a missing field only leaves that field empty.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.login.facebook;

import android.os.Bundle;

import capstone.inc.jaseltan.bayengapp.bayeng.model.UserSession;
import capstone.inc.jaseltan.bayengapp.bayeng.login.callback.ProfileCallback;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookProfileFetcher implements ProfileFetchListener {
    ProfileCallback callback;

    public FacebookProfileFetcher(ProfileCallback callback) {

        this.callback = callback;
    }

    @Override
    public void fetchProfile() {

        Bundle params = new Bundle();
        // Graph returns only the listed fields, and picture.type(large) makes the picture object
        // carry a large image URL under data.url.
        params.putString("fields",
                "email,name,first_name,last_name,birthday,picture.type(large)");
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/",
                params, HttpMethod.GET, new GraphRequest.Callback() {

            public UserSession session;

            private void onFailure() {
                session.setLoginState(0);
            }


            private void handleResponse(GraphResponse response) {
                String firstName = "";
                String email = "";
                String birthday = "";

                JSONObject root = response.getJSONObject();
                session = UserSession.getInstance();

                if (response.getError() != null) {
                    onFailure();
                } else {
                    // If picture is absent or malformed, setPictureUrl is not called, so the
                    // session keeps whatever URL it already held.
                    if (root.has("picture")) {
                        String pictureUrl = null;
                        try {
                            pictureUrl = root.getJSONObject("picture").getJSONObject(
                                    "data").getString("url");

                            session.setPictureUrl(pictureUrl);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        email = root.getString("email");
                        session.setEmail(email);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        session.setEmail("");
                    }

                    try{
                        birthday = root.getString("birthday");
                        session.setBirthday(birthday);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        session.setBirthday("");
                    }

                    // A missing first_name leaves firstName as its initial empty text, which is
                    // still written to the session below.
                    try {
                        firstName = root.getString("first_name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    session.setFirstName(firstName);
                }
            }

            @Override
            public void onCompleted(GraphResponse response) {
                // onUserReady runs after handleResponse whether or not the response had an error,
                // so the receiver cannot tell success from failure by the call alone.
                handleResponse(response);
                callback.onUserReady();
            }
        }).executeAsync();
    }
}
