/*
 * Passes each refreshed Firebase Instance ID token to UserAuthManager.updateFcmToken when the
 * platform calls onTokenRefresh, so the stored token follows every change.
 */
package elnevik.com.FCM;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import elnevik.com.network.UserAuthManager;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String newToken = FirebaseInstanceId.getInstance().getToken();
        UserAuthManager.getInstance().updateFcmToken(newToken);
    }
}
