// Stand-in for Twitter Kit's TwitterAuthClient: an authorization succeeds at once, on the main thread.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

public class TwitterAuthClient {

    /** The device's Twitter user, so each authorization gives the same token. */
    private static final TwitterSession session = new TwitterSession(
            new TwitterAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()));

    private Runnable pending;

    /** No authorization screen: the callback gets the session on the main looper unless cancelled first. */
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        Runnable delivery = () -> {
            if (pending != null) {
                pending = null;
                callback.success(new Result<>(session));
            }
        };
        pending = delivery;
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    public void cancelAuthorize() {
        pending = null;
    }

    /** Returns no result: the stand-in authorization needs no activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
