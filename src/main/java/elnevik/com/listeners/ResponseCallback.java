/*
 * Delivers a Retrofit Response through onResponse, or reports a failure without details.
 */
package elnevik.com.listeners;

import retrofit2.Response;

public interface ResponseCallback {
     void onResponse(Response response);
     void onFailure();
}
