package com.seldetia.ui.downloadmanager.core.utils;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.widget.TextView;

/** Formats sizes, progress and dates for the download screens' bindings. */
public final class BindingAdapterUtils {
    private BindingAdapterUtils() {}

    /** The size in readable units put into format's one %s; a negative size is shown as unknown. */
    public static void setFormattedSize(TextView view, long size, String format) {
        String text = size < 0 ? "?" : Formatter.formatFileSize(view.getContext(), size);
        view.setText(String.format(format, text));
    }

    public static void setSize(TextView view, long size, String format) {
        setFormattedSize(view, size, format);
    }

    /** "downloaded / total (percent)" through template's three %s. */
    public static String formatProgress(Context context, long downloadedBytes, long totalBytes, String template) {
        int percent = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        String total = totalBytes < 0 ? "?" : Formatter.formatFileSize(context, totalBytes);
        return String.format(template, Formatter.formatFileSize(context, downloadedBytes), total, percent + "%");
    }

    public static void setDate(TextView view, long time) {
        view.setText(DateUtils.formatDateTime(view.getContext(), time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
    }
}
