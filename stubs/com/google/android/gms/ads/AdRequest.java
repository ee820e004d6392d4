// Stand-in for Google's ads library, which no reachable registry serves: only the members that
// ShiftStatistics calls. No ad service is behind it.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
