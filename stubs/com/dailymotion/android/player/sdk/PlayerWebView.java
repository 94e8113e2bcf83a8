// Stand-in for Dailymotion's PlayerWebView: a WebView that loads a video's embed page by its id
// (http://video.example/embed/<id>), sends it commands and hands its events to a listener.
package com.dailymotion.android.player.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;

public class PlayerWebView extends WebView {
    public interface EventListener {
        void onEvent(String event, HashMap<String, String> parameters);
    }

    private EventListener eventListener;
    private String quality;

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "nativeBridge");
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void load(String videoId) {
        Uri.Builder url = Uri.parse("http://video.example/embed").buildUpon().appendPath(videoId);
        if (quality != null) url.appendQueryParameter("quality", quality);
        loadUrl(url.build().toString());
    }

    public void seek(double seconds) {
        command("seek(" + seconds + ")");
    }

    public void pause() {
        command("pause()");
    }

    public void setFullscreenButton(boolean fullscreen) {
        command("setFullscreen(" + fullscreen + ")");
    }

    private void command(String call) {
        evaluateJavascript("player." + call, null);
    }

    /** Called by the embed page with a query such as "event=play&time=0"; the listener gets it on the main thread. */
    @JavascriptInterface
    public void triggerEvent(String query) {
        Uri uri = Uri.parse("?" + query);
        final String event = uri.getQueryParameter("event");
        final HashMap<String, String> parameters = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) parameters.put(name, uri.getQueryParameter(name));
        post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onEvent(event, parameters);
            }
        });
    }
}
