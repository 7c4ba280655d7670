// Stand-in for the Facebook SDK's GraphRequest (com.facebook.GraphRequest): answers "/me" locally
// from the name and e-mail kept by the given AccessToken (as typed on the stand-in login screen),
// with the fields asked for (id, name, first_name, last_name, email, birthday, picture); the
// callback runs on the main thread. Without a token, or for any other path, it answers an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        // The answer is built at once on the calling thread, and only the callback is posted to
        // the main looper. The SDK runs the request on a background task and returns that task,
        // while this method returns nothing.
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private GraphResponse execute() {
        Log.i(FacebookSdk.TAG, "Graph " + httpMethod + " " + graphPath + " " + parameters.getString("fields"));
        if (accessToken == null) {
            return new GraphResponse(null, new FacebookRequestError("An active access token must be used"));
        }
        String path = graphPath == null ? "" : graphPath.replaceAll("^/+|/+$", "");
        // Only GET on me is answered, with slashes around it trimmed, so /me/ works but
        // /me/friends gets an error. The SDK sends any path to the Graph API.
        if (!path.equals("me") || httpMethod != HttpMethod.GET) {
            return new GraphResponse(null, new FacebookRequestError("Only GET /me is answered by the stand-in"));
        }
        String fields = parameters.getString("fields", "id,name");
        try {
            return new GraphResponse(profile(fields), null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError(e.getMessage()));
        }
    }

    private JSONObject profile(String fields) throws JSONException {
        String name = accessToken.name == null ? "" : accessToken.name.trim();
        int space = name.indexOf(' ');
        String firstName = space < 0 ? name : name.substring(0, space);
        String lastName = space < 0 ? "" : name.substring(space + 1).trim();
        JSONObject json = new JSONObject();
        for (String field : fields.split(",")) {
            // "picture.type(large)" asks for the field "picture"
            String key = field.trim().replaceAll("[.{].*$", "");
            if (key.equals("id")) {
                json.put("id", accessToken.getUserId());
            } else if (key.equals("name")) {
                json.put("name", name);
            } else if (key.equals("first_name")) {
                json.put("first_name", firstName);
            } else if (key.equals("last_name")) {
                json.put("last_name", lastName);
            } else if (key.equals("email")) {
                json.put("email", accessToken.email);
            } else if (key.equals("birthday")) {
                // no birthday is typed on the stand-in screen
                json.put("birthday", "");
            } else if (key.equals("picture")) {
                // no picture is given on the stand-in screen
                json.put("picture", new JSONObject().put("data",
                        new JSONObject().put("url", "").put("is_silhouette", true)));
            }
        }
        return json;
    }
}
