package elnevik.com.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import elnevik.com.Phone;
import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the home tests do often: sign up as a new user, and read or change the server as another client. */
final class Steps {

    private Steps() {
    }

    /** A guest: launch, then the X of the login screen. */
    static Phone guest() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("close", 0);
        return phone;
    }

    private static int users;

    /** A new email user (a new address each time: the accounts outlive a test) who picks the first five interests. */
    static Phone signUp() throws Exception {
        Phone phone = new Phone().launch();
        phone.click("relativeLayoutSignUp", 0);
        phone.type("inputUserName", "Lina Test");
        phone.type("inputEmail", "lina" + ++users + "@mail.example");
        phone.type("inputPassword", "secret12");
        phone.type("inputPasswordAgain", "secret12");
        phone.click("signUpButton", 0);
        for (int i = 0; i < 5; i++) phone.click("add_interest", 0);
        phone.click("saveButton", 0);
        return phone;
    }

    /** The row at this position of a list, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The server's answer to a GET with the app's own token. */
    static JsonObject get(String path) throws Exception {
        return call(new Request.Builder().url("http://api.example/" + path)
                .header("Authorization", "Bearer " + RealmHelper.getInstance().getToken().getToken()).build());
    }

    /** Another user's token (a seed user of the server), as its own app would get it. */
    static String otherUser(String uid) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return call(new Request.Builder().url("http://api.example/mawdoo3app/auth2")
                .header("Authorization", Credentials.basic(app.getString(R.string.LOGIN), app.getString(R.string.PASSWORD)))
                .post(new FormBody.Builder().add("uid", uid).add("token", "other-phone").build()).build())
                .get("data").getAsString();
    }

    static JsonObject post(String token, String path, FormBody form) throws Exception {
        return call(new Request.Builder().url("http://api.example/" + path).header("Authorization", "Bearer " + token)
                .post(form).build());
    }

    private static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
