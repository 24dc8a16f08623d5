/*
 * Stand-in for Google Mobile Ads' AdRequest: an ad service, not served here and not rebuilt.
 * Only the members that the app calls; nothing is ever sent anywhere.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
