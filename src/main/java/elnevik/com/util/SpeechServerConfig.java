package elnevik.com.util;

import android.net.Uri;

/**
 * SpeechServerConfig
 * Configuration class holding the speech server URI.
 */
public class SpeechServerConfig {
    // The speech server URI including the application id
    public static final Uri serverUri = Uri.parse("nmsps://YOUR_APP_ID@kpt.nmdp.nuancemobility.net:443");
}
