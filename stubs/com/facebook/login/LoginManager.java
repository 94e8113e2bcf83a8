// Stand-in for the Facebook SDK's LoginManager: a login succeeds at once, on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();

    /** The device's Facebook user, so each login gives the same token. */
    private final AccessToken accessToken = new AccessToken(UUID.randomUUID().toString());
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** No login screen: the registered callback gets the token on the main looper. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        });
    }

    /** No Facebook session is kept beyond the delivered token. */
    public void logOut() {
    }
}
