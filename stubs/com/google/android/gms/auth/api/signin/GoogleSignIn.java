// Stand-in for Google sign-in's GoogleSignIn: the client, and the account that a sign-in result gives.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class GoogleSignIn {

    /** The device's one Google account, made on the first sign-in of the process. */
    private static GoogleSignInAccount account;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The result of the sign-in intent; no result data means the sign-in did not happen. */
    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        if (account == null) {
            account = new GoogleSignInAccount(UUID.randomUUID().toString());
        }
        return Tasks.forResult(account);
    }
}
