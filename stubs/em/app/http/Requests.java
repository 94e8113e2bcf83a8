// Stand-in for the em.app SDK's HTTP helper: one plain GET.
package em.app.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Requests {
    public void send(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
        } finally {
            connection.disconnect();
        }
    }
}
