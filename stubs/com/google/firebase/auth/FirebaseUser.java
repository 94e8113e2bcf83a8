// Stand-in for Firebase Auth's FirebaseUser: one account held in memory by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {

    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private final String signInProvider;
    private final String email;
    private final boolean anonymous;
    private final String displayName;
    private String idToken;
    boolean emailVerified;

    FirebaseUser(String signInProvider, String email, boolean anonymous, String displayName) {
        this.signInProvider = signInProvider;
        this.email = email;
        this.anonymous = anonymous;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    /** As in the real SDK, the provider id of the Firebase user itself. */
    public String getProviderId() {
        return "firebase";
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The name that a social provider handed over; password and anonymous accounts have none. */
    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getEmail() {
        return email;
    }

    /** Only the verification link in a mail verifies an address; no mail is sent, so FirebaseAuth.verifyEmail stands for it. */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    /** A token made on first request and kept until a forced refresh. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (idToken == null || forceRefresh) {
            idToken = signInProvider + "." + uid + "." + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
