/*
 * Sets up one process-wide Snowplow tracker and sends self-describing events through it.
 * getInstance hands out a lazily created singleton, and initTracker must run before events are
 * sent. It builds an Emitter that sends over GET and a Subject that carries the user id, registers
 * both with Tracker.init, and caches Tracker.instance(). trackEvent wraps a string map in a
 * SelfDescribingJson and hands it to the tracker passed in as an argument, not to the cached
 * field.
 */
package elnevik.com.util;

import android.content.Context;

import com.snowplowanalytics.snowplow.tracker.DevicePlatforms;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.emitter.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback;
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.HashMap;

public class AnalyticsTracker {
    private static AnalyticsTracker instance;
    /**
     * Set once by initTracker. While it is non-null, later initTracker calls return without
     * rebuilding anything, so a different uid passed later is not applied.
     */
    private Tracker tracker;
    /**
     * Only read in the emitter and event branch conditions; nothing in this class assigns it, so
     * it keeps its default of false.
     */
    private boolean useAltHost;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }


    public void initTracker(Context context, String uid) {
        if (tracker == null) {
            // Closes any global Snowplow tracker left over from before, so Tracker.init starts
            // from a fresh instance.
            Tracker.close();

            Emitter networkConfig = createNetworkConfig(context);
            Subject subject = createSubject(context, uid);

            // Session context, mobile context and lifecycle events are switched on, so each event
            // carries session and device data and app foreground and background events are also
            // sent.
            Tracker
                    .init(new Tracker.TrackerBuilder(networkConfig, "snow_plow_track", "YOUR_APP_ID", context)
                            .subject(subject)
                            .sessionContext(true)
                            .mobileContext(Boolean.valueOf(true))
                            .lifecycleEvents(Boolean.valueOf(true))
                            .platform(DevicePlatforms.Mobile)
                            .build());

            // Caches the global instance that init just created; this field is also the guard
            // checked at the top of the method.
            tracker = Tracker.instance();
        }
    }

    private Emitter createNetworkConfig(Context context) {

        if ("ReleaseLive".equals("ReleaseLive")) {
            // Events go out as GET requests with the emitter tick set to 1, and every send result
            // reaches the callback from createRequestCallback.
            return new Emitter.EmitterBuilder("collector.example", context)
                    .method(HttpMethod.GET)                                       // Use HTTP GET method for sending events.
                    .tick(1)
                    .callback(createRequestCallback())
                    .build();
        } else if (!"ReleaseLive".equals("ReleaseLive") && useAltHost) {
            return new Emitter.EmitterBuilder("collector-alt.example", context)
                    .method(HttpMethod.GET)                                       // Use HTTP GET method for sending events.
                    .tick(1)
                    .callback(createRequestCallback())
                    .build();

        }
        return new Emitter.EmitterBuilder("", context)
                .method(HttpMethod.GET)                                       // Use HTTP GET method for sending events.
                .tick(1)
                .callback(createRequestCallback())
                .build();
    }

    /**
     * The Subject takes device details from the context, and the user id is then set on it, so
     * every event from this tracker carries that id.
     */
    private Subject createSubject(Context context, String uid) {
        Subject subject = new Subject.SubjectBuilder()
                .context(context)
                .build();
        subject.setUserId(uid);
        return subject;
    }

    private RequestCallback createRequestCallback() {
        // Both results are ignored: the counts of sent and failed events are neither logged nor
        // acted on.
        return new RequestCallback() {

            @Override
            public void onSuccess(int successCount) {
            }

            @Override
            public void onFailure(int successCount, int failureCount) {

            }

        };
    }

    /**
     * Sends through the tracker given as an argument, which may differ from the cached field. The
     * map becomes the data of a SelfDescribingJson under the schema name "schema".
     */
    public void trackEvent(Tracker tracker, HashMap<String, String> dataMap) {
        if ("ReleaseLive".equals("ReleaseLive")) {
            SelfDescribingJson structEvent = new SelfDescribingJson("schema", dataMap);
            tracker.track(SelfDescribing.builder().eventData(structEvent).build());
        } else if (!"ReleaseLive".equals("ReleaseLive") && useAltHost) {

            SelfDescribingJson structEvent = new SelfDescribingJson("schema", dataMap);
            tracker.track(SelfDescribing.builder().eventData(structEvent).build());
        }
    }


}
