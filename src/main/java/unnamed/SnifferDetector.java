/*
 * Asks the package manager, one name at a time from a fixed list, whether each known capture app
 * is installed. findSnifferPackages collects every installed name in list order, while
 * getDetectedSniffer stops at the first hit and returns its ApplicationInfo. Both share one lookup
 * that turns a missing package into null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds installed packet-capture and traffic-sniffing apps. */
public final class SnifferDetector {
    /** Package names of known capture apps. */
    public static final List<String> SNIFFER_PACKAGES = Arrays.asList(
            "app.greyshirts.sslcapture",
            "com.emanuelef.remote_capture",
            "com.guoshi.httpcanary",
            "com.guoshi.httpcanary.premium",
            "com.minhui.networkcapture",
            "com.minhui.networkcapture.pro",
            "com.packagesniffer.frtparlak",
            "com.evbadroid.proxymon",
            "jp.co.taosoftware.android.packetcapture");

    private SnifferDetector() {}

    /** The installed capture apps' package names, in the list's order. */
    public static List<String> findSnifferPackages(Context context) {
        // An empty list means none of the listed packages was found.
        List<String> found = new ArrayList<>();
        for (String name : SNIFFER_PACKAGES) {
            if (getInfo(context, name) != null) found.add(name);
        }
        return found;
    }

    /** The first installed capture app, or null. */
    public static ApplicationInfo getDetectedSniffer(Context context) {
        for (String name : SNIFFER_PACKAGES) {
            ApplicationInfo info = getInfo(context, name);
            if (info != null) return info;
        }
        return null;
    }

    /**
     * NameNotFoundException is the package manager's answer for a package that isn't installed, so
     * it maps to null; other exceptions still propagate.
     */
    private static ApplicationInfo getInfo(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(name, 0);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            return null;
        }
    }
}
