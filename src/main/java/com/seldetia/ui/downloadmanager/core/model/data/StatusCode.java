package com.seldetia.ui.downloadmanager.core.model.data;

/** A download's status, HTTP-like: 2xx finished, 4xx/5xx failed, below 200 waiting or running. */
public final class StatusCode {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FILE_ERROR = 492;
    public static final int STATUS_HTTP_ERROR = 494;

    private StatusCode() {}

    /** True once the download has finished and its file is complete. */
    public static boolean checkStatus(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }
}
