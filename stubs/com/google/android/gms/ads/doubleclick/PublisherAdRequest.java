// Stand-in for Google Mobile Ads' PublisherAdRequest: an ad request with its custom targeting.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

public final class PublisherAdRequest {

    /** The ad network's error code for a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Bundle customTargeting;

    private PublisherAdRequest(Bundle customTargeting) {
        this.customTargeting = customTargeting;
    }

    public static final class Builder {

        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, TextUtils.join(",", values));
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(customTargeting);
        }
    }
}
