/*
 * The player and both flags are static, so every AudioPlayer instance shares one playback, while
 * each instance keeps its own key and HTTP client. Calls go in order: playFromUrl first, then
 * togglePlayback as the button is tapped, then stop or release. synthesize is separate from
 * playback and runs two blocking HTTP calls: it enqueues the text, then fetches the audio by the
 * key returned.
 */
package elnevik.com.util.audio;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plays the text-to-speech audio of an article: playFromUrl prepares the stream in the one
 * MediaPlayer (null until then and after release), togglePlayback plays or pauses it (or, while
 * it prepares, plays it once ready) and marks the button selected while it plays.
 * synthesize asks the text-to-speech service for the audio of a text with the player's key.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final String TTS_ENQUEUE_URL = "http://tts.example/enqueue";
    private static final String TTS_URL = "http://tts.example/tts";

    /**
     * Public and static; each playFromUrl releases the one before and puts a new player here.
     */
    public static MediaPlayer player;
    /**
     * True from the prepared callback until stop or release; togglePlayback only starts or pauses
     * while it is set.
     */
    private static boolean prepared;
    /**
     * Records a play tap that came while preparing. The prepared callback consumes it and clears
     * it.
     */
    private static boolean playWhenPrepared;

    private final String apiKey;
    private final OkHttpClient client = new OkHttpClient();

    public AudioPlayer(String apiKey) {
        this.apiKey = apiKey;
    }

    public void playFromUrl(String url, final ImageView button, final MediaPlayer.OnPreparedListener onPrepared) {
        // Frees the previous player and clears both flags, so an old tap can't start the new
        // stream.
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(mediaPlayer -> {
            prepared = true;
            // The caller's callback runs before any start, while the player is still paused.
            onPrepared.onPrepared(mediaPlayer);
            if (playWhenPrepared) {
                playWhenPrepared = false;
                mediaPlayer.start();
            }
            button.setSelected(mediaPlayer.isPlaying());
        });
        // On completion, only the button is reset; the player stays prepared, so the next toggle
        // starts it again.
        player.setOnCompletionListener(mediaPlayer -> button.setSelected(false));
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG, "Audio not opened: " + url, e);
            release();
        }
    }

    public void togglePlayback(ImageView button) {
        if (player == null) {
            return;
        }
        if (!prepared) {
            // Each tap while preparing flips the request. The first selects the button and asks
            // for play; a second deselects it and cancels.
            playWhenPrepared = !playWhenPrepared;
            button.setSelected(playWhenPrepared);
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        button.setSelected(player.isPlaying());
    }

    public void stop() {
        // After stop, prepared is false, so togglePlayback no longer calls start or pause on this
        // player.
        if (player != null && prepared) {
            player.stop();
            prepared = false;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // The flags are cleared even when there was no player.
        prepared = false;
        playWhenPrepared = false;
    }

    /** The mp3 audio of the text, or null when the service can't be had. Blocks: call off the main thread. */
    public byte[] synthesize(String text) {
        // The enqueue body is {"text": text}, sent with the player's key in the x-api-key header.
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        Request enqueue = new Request.Builder().url(TTS_ENQUEUE_URL)
                .header("x-api-key", apiKey)
                .header("Accept", "application/json")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .build();
        try {
            String key;
            // The try-with-resources closes each response, so its connection is returned even on
            // an early return.
            try (Response response = client.newCall(enqueue).execute()) {
                if (!response.isSuccessful()) {
                    return null;
                }
                // Reads the "key" field of the enqueue answer, the same field TtsCredResponse
                // maps.
                key = new JsonParser().parse(response.body().string()).getAsJsonObject().get("key").getAsString();
            }
            // The audio is fetched with a GET request carrying that key and encoding=mp3 as query
            // parameters.
            HttpUrl audioUrl = HttpUrl.parse(TTS_URL).newBuilder()
                    .addQueryParameter("key", key)
                    .addQueryParameter("encoding", "mp3")
                    .build();
            Request audio = new Request.Builder().url(audioUrl)
                    .header("x-api-key", apiKey)
                    .header("Accept", "audio/mp3")
                    .build();
            try (Response response = client.newCall(audio).execute()) {
                // A failed HTTP status gives null rather than an error body.
                return response.isSuccessful() ? response.body().bytes() : null;
            }
        } catch (IOException e) {
            // Network or read failures are logged and also give null.
            Log.e(TAG, "Speech not synthesized", e);
            return null;
        }
    }
}
