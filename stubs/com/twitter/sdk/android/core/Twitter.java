// Stand-in for Twitter Kit's Twitter: the kit's init, keeping its configuration.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        config.logger.d("Twitter", "Twitter Kit initialized, debug " + config.debug);
    }
}
