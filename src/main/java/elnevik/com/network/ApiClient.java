/*
 * Builds one Retrofit-backed ApiInterface on first use and hands it out to callers. getInstance
 * creates the client lazily; the constructor calls createRetrofit, which uses createHttpClient for
 * an OkHttp client with 35-second connect and read timeouts and a JSON Accept header on each
 * request, and Gson converts the bodies.
 */
package elnevik.com.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.app.resources.ResourceUtils;

import elnevik.com.R;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Api client used to configure retrofit objects ( base url , okHttpClient , convertors ).
 */
public class ApiClient {

    private final ApiInterface apiInterface;
    private static ApiClient instance = null;

    private static final String productSchema = "Mawdoo3Live";
    /**
     * Because productSchema is fixed, the resource URL is always picked, and it is read when the
     * class loads, so resources must be available by then.
     */
    private static final String baseUrl= productSchema.equals("Mawdoo3Live") ? ResourceUtils.getString(R.string.mawdoo3Link) : "not found";

    private ApiClient() {
        final Retrofit retrofit = ApiClient.createRetrofit();
        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * get API client's instance.
     *
     * @return API client instance
     */
    public static ApiClient getInstance() {
        // The outer check skips locking once built; the inner check stops two threads that both
        // saw null from creating two clients.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private static Retrofit createRetrofit() {

        return new Retrofit.Builder()
                .baseUrl(productSchema.equals("Mawdoo3Live") ? ResourceUtils.getString(R.string.mawdoo3Link) : baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(ApiClient.createHttpClient())
                .build();
    }

    private static OkHttpClient createHttpClient() {
        final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

        okHttpClient.connectTimeout(35, TimeUnit.SECONDS);
        okHttpClient.readTimeout(35, TimeUnit.SECONDS);

        // adds the JSON Accept header to every request
        okHttpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                final Request.Builder requestBuilder = chain.request().newBuilder();
                // addHeader appends rather than replaces, so calls passing their own Accept
                // header, such as getSpeech, send both values.
                requestBuilder.addHeader("Accept", "application/json");
                return chain.proceed(requestBuilder.build());
            }
        });
        return okHttpClient.build();
    }

    /**
     * get the api interface ( used by services ).
     *
     * @return instance of api interface
     */
    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
