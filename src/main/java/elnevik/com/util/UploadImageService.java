/*
 * Uploads a user's profile image. It scales and JPEG-encodes the file at the intent's IMAGE_PATH
 * and uploads the bytes to Firebase Storage under the local user's uid plus ".jpg". It then asks
 * Storage for the download URL and sends that URL to the API as the user's "image". On HTTP 200
 * the URL is written to the local Users record in Realm and UploadEvent(true, url) is posted. The
 * failure branches shown post UploadEvent(false, "").
 */
package elnevik.com.util;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import elnevik.com.data.RealmHelper;
import elnevik.com.model.UploadEvent;
import elnevik.com.model.realm.Users;
import elnevik.com.model.response.Meta;
import elnevik.com.network.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

public class UploadImageService extends IntentService {
    public UploadImageService(String name) {
        super(name);
    }

    public UploadImageService() {
        super("UploadImageService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String imagePath = intent.getStringExtra("IMAGE_PATH");


        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bmp = ImageHelper.getInstance().decodeScaledBitmap(imagePath, 500.0F);
        // An image that can't be decoded is an upload that failed.
        if (bmp == null) {
            broadcastResult(false, "");
            return;
        }
        // Quality 100 is the highest JPEG quality setting.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();

        String uid;
        Realm realm = Realm.getDefaultInstance();
        try {
            // The uid is copied out before the finally block closes the Realm. The same uid always
            // gives the same name passed to getUserFileRef.
            uid = realm.where(Users.class).findFirst().getUid();
        } finally {
            realm.close();
        }
        final StorageReference fileRef = ImageHelper.getInstance().getUserFileRef(uid + ".jpg");

        // The continuation turns a finished upload into a download-URL request. If the upload
        // failed, its exception is rethrown, so the final task is unsuccessful and reaches the
        // else branch below.
        fileRef.putBytes(data).continueWithTask(taskSnapshot -> getDownloadUrl(fileRef, taskSnapshot)).addOnCompleteListener(new OnCompleteListener<Uri>() {

            @Override
            public void onComplete(@NonNull Task<Uri> task) {
                if (task.isSuccessful()) {
                    String downloadUrl = task.getResult().toString();

                    HashMap<String, Object> user = new HashMap<>();
                    user.put("image", downloadUrl);

                    String authHeader = "Bearer " + RealmHelper.getInstance().getToken().getToken();
                    String userId = RealmHelper.getInstance().getUser().getUid();

                    ApiClient.getInstance().getApiInterface()
                            .updateUserData(authHeader, userId, user)
                            .enqueue(new retrofit2.Callback<Meta>() {
                                @Override
                                public void onResponse(Call<Meta> call, Response<Meta> response) {
                                    // Only HTTP 200 stores the URL and posts a success event.
                                    // Other codes post a failed UploadEvent.
                                    if (response.code() == HttpURLConnection.HTTP_OK) {

                                        // This transaction sets the image through RealmHelper's
                                        // user. saveImageUrl then writes the same URL to the first
                                        // Users row in a second transaction and posts the success
                                        // event.
                                        Realm realm = Realm.getDefaultInstance();
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(@NonNull Realm realm) {
                                                RealmHelper.getInstance().getUser().setImage(downloadUrl);
                                            }
                                        });
                                        realm.close();
                                        saveImageUrl(downloadUrl);
                                    } else {
                                        broadcastResult(false, "");
                                    }
                                }

                                @Override
                                public void onFailure(Call<Meta> call, Throwable t) {
                                    broadcastResult(false, "");
                                }
                            });
                } else {
                    broadcastResult(false, "");
                }
            }
        });
    }

    /**
     * Returning the download-URL task chains it onto the upload. Throwing the upload's exception
     * makes the continued task fail with that same exception.
     */
    private static Task getDownloadUrl(final StorageReference fileRef, Task uploadTask) throws Exception {
        if (uploadTask.isSuccessful()) {
            return fileRef.getDownloadUrl();
        } else {
            throw uploadTask.getException();
        }
    }

    private void saveImageUrl(final String downloadUrl) {
        final Realm realm = Realm.getDefaultInstance();

        try {
            realm.executeTransaction(transactionRealm -> setUserImage(realm, downloadUrl, transactionRealm));

        } finally {
            realm.close();
        }

        // Posted only after the transaction has committed and the Realm is closed. If the
        // transaction throws, no event is sent.
        broadcastResult(true, downloadUrl);
    }

    private static void setUserImage(Realm realm, String downloadUrl, Realm transactionRealm) {
        Users user = realm.where(Users.class).findFirst();
        user.setImage(downloadUrl);
    }

    /**
     * The second argument is the download URL on success and an empty string on each failure.
     */
    private void broadcastResult(boolean status, String downloadUrl) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new UploadEvent(status, downloadUrl));
    }
}
