package com.zenvovel.ads.core;

/** The SDK's resource ids (its own R): they take their values from the app's R. */
public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int zenvovel_watermark = com.seldetia.R.drawable.zenvovel_watermark;
    }
}
