/*
 * Routes each Retrofit result to one of four hooks. A 2xx response with a body goes to onSuccess,
 * and a 404 goes to onNotFound. An unknown host, refused connection or timeout goes to
 * onNetworkFailure. Anything else goes to onError, usually after a generic error toast on the
 * current activity. Subclasses implement the three abstract hooks and may override onNotFound,
 * which does nothing by default.
 */
package elnevik.com.network;

import com.google.firebase.auth.FirebaseAuth;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import elnevik.com.R;
import elnevik.com.activity.BaseActivity;
import elnevik.com.util.AppHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    protected NetworkCallback() {
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError();


    public abstract void onNetworkFailure();

    public void onNotFound() {
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // A 2xx status with a null body, such as 204 No Content, is treated as an error rather
        // than a success.
        if (response.isSuccessful()) {
            // 200-299 -> 2xx Success
            if (response.body() != null) {
                onSuccess(response);
            } else {
                showErrorToast(response);
                onError();
            }
        } else {
            // A 404 skips both the toast and onError, so with the default empty onNotFound it
            // produces no visible reaction.
            if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                onNotFound();
            } else {
                showErrorToast(response);
                onError();
            }
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SocketTimeoutException) {
            onNetworkFailure();
        } else {
            // Unlike the response path, this toast is shown whether or not the signed-in user is
            // anonymous.
            BaseActivity.getMessageToast(AppHelper.getCurrentActivity(), AppHelper.getCurrentActivity().getResources().getString(R.string.someThingError)).show();
            onError();
        }
    }

    /**
     * The generic error toast appears only when a current user exists and isAnonymous() returns false.
     */
    private void showErrorToast(Response<T> response) {
        if (FirebaseAuth.getInstance().getCurrentUser() != null && !FirebaseAuth.getInstance().getCurrentUser().isAnonymous()) {
            BaseActivity.getMessageToast(AppHelper.getCurrentActivity(), AppHelper.getCurrentActivity().getResources().getString(R.string.someThingError)).show();
        }
    }
}
