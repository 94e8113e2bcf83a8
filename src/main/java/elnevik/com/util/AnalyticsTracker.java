package elnevik.com.util;

import android.content.Context;

import com.c.a.a.e_2;
import com.c.a.a.f_2;

import java.util.HashMap;

/**
 * Process-wide singleton. tracker stays null until initTracker completes.
 */
public class AnalyticsTracker {
    private static AnalyticsTracker instance;
    private f_2 tracker;
    private boolean useAltHost;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) instance = new AnalyticsTracker();
        return instance;
    }


    public void initTracker(Context context, String uid) {
        // Only the first call sets things up; later calls change nothing, even with a different
        // uid.
        if (tracker == null) {
            f_2.b();

            com.c.a.a.b_2 networkConfig = createNetworkConfig(context);
            e_2 subject = createSubject(context, uid);

            f_2
                    .a(new f_2.a_2(networkConfig, "snow_plow_track", "YOUR_APP_ID", context)
                            .a(subject)
                            .a(true)
                            .a(Boolean.valueOf(true))
                            .b(Boolean.valueOf(true))
                            .a(com.c.a.a.a_2.Mobile)
                            .a())
                    .a(AppHelper.getCurrentActivity());

            // tracker is assigned last, so a non-null value means setup has finished.
            tracker = f_2.a();
        }
    }

    private com.c.a.a.b_2 createNetworkConfig(Context context) {

        if ("ReleaseLive".equals("ReleaseLive")) {
            return new com.c.a.a.b_2.a_2("collector.example", context)
                    .a(com.c.a.a.a.c.GET)                                       // Use HTTP GET method for sending events.
                    .a(1)
                    .a(createRequestCallback())
                    .a();
        } else if (!"ReleaseLive".equals("ReleaseLive") && useAltHost) {
            return new com.c.a.a.b_2.a_2("collector-alt.example", context)
                    .a(com.c.a.a.a.c.GET)                                       // Use HTTP GET method for sending events.
                    .a(1)
                    .a(createRequestCallback())
                    .a();

        }
        return new com.c.a.a.b_2.a_2("", context)
                .a(com.c.a.a.a.c.GET)                                       // Use HTTP GET method for sending events.
                .a(1)
                .a(createRequestCallback())
                .a();
    }

    /**
     * The subject is built from the context and then given the user's uid.
     */
    private e_2 createSubject(Context context, String uid) {
        e_2 subject = new e_2.a_2()
                .a(context)
                .a();
        subject.a(uid);
        return subject;
    }

    private com.c.a.a.a.e createRequestCallback() {
        return new com.c.a.a.a.e() {

            @Override
            public void a(int successCount) {
            }

            @Override
            public void a(int successCount, int failureCount) {

            }

        };
    }

    /**
     * Sends through the tracker passed in, not the one held by this instance. dataMap becomes the
     * payload of a "schema" event.
     */
    public void trackEvent(f_2 tracker, HashMap<String, String> dataMap) {
        if ("ReleaseLive".equals("ReleaseLive")) {
            com.c.a.a.c.b_2 structEvent = new com.c.a.a.c.b_2("schema", dataMap);
            tracker.a(com.c.a.a.b.g.e().a(structEvent).b());
        } else if (!"ReleaseLive".equals("ReleaseLive") && useAltHost) {

            com.c.a.a.c.b_2 structEvent = new com.c.a.a.c.b_2("schema", dataMap);
            tracker.a(com.c.a.a.b.g.e().a(structEvent).b());
        }
    }


}
