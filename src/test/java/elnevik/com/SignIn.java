package elnevik.com;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.Token;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A new user as the tests need one: signed in with Facebook, five interests picked, on the home feed. And the
 * stand-in server's API as that user or as a seeded one, for what the user did elsewhere or what others did.
 */
public class SignIn {

    public static Phone newUser() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("facebookLoginButton", 0);
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0); // save takes five
        phone.click("saveButton", 0);
        return phone;
    }

    /** A new user signs up by email from the login screen (a new address each time); the interest selection opens. */
    public static void signUp(Phone phone) throws Exception {
        phone.click("relativeLayoutSignUp", 0);
        phone.type("inputUserName", "Ali Test");
        phone.type("inputEmail", "ali" + System.nanoTime() + "@mail.example");
        phone.type("inputPassword", "secret123");
        phone.type("inputPasswordAgain", "secret123");
        phone.click("signUpButton", 0);
    }

    private static String token;

    /** From now the server refuses the app's calls: its stored token is one the server does not know. */
    public static void refuse() {
        token = RealmHelper.getInstance().getToken().getToken();
        RealmHelper.getInstance().replaceToken(new Token("expired", "200"));
    }

    /** The app's calls are accepted again: the token from before refuse() is back. */
    public static void accept() {
        RealmHelper.getInstance().replaceToken(new Token(token, "200"));
    }

    /** The signed-in user's API token. */
    public static String me() {
        return "Bearer " + RealmHelper.getInstance().getToken().getToken();
    }

    /** An API token for a seeded user, as the app's token exchange gets one. */
    public static String as(String uid) throws Exception {
        String basic = Credentials.basic(RuntimeEnvironment.getApplication().getString(R.string.LOGIN),
                RuntimeEnvironment.getApplication().getString(R.string.PASSWORD));
        RequestBody form = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "uid=" + uid + "&token=t");
        return "Bearer " + call(new Request.Builder().url("http://api.example/mawdoo3app/auth2").post(form).header("Authorization", basic))
                .get("data").getAsString();
    }

    /** One API call with a JSON body (or none); the answer's JSON. */
    public static JsonObject api(String auth, String method, String path, String json) throws Exception {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        return call(new Request.Builder().url("http://api.example/mawdoo3app/v1/" + path).method(method, body).header("Authorization", auth));
    }

    private static JsonObject call(Request.Builder request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
