/*
 * Holds the VPN and device-check policy with built-in defaults, and fromSettings overlays selected
 * values from a Settings object. The fields that fromSettings never writes (checkEnabled,
 * cacheEnabled, adsEnabled, screenshotBlocked, debugBlocked, emulatorDetected and ignoredList)
 * keep their defaults in a config built that way. The getters return the fields directly,
 * including the mutable package and ignore lists.
 */
package unnamed;

import com.seldetia.data.model.settings.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VpnDetectionConfig {
    public boolean vpnEnabled = true;
    public boolean playbackBlocked = true;
    public boolean apiCallsBlocked = false;
    public boolean showWarning = true;
    public boolean blockMediumRisk = false;
    public boolean checkEnabled = true;
    public boolean cacheEnabled = true;
    public boolean adsEnabled = true;
    public boolean screenshotBlocked = true;
    public boolean debugBlocked = true;
    public boolean rootDetection = false;
    public boolean emulatorDetected = false;
    public boolean backendCheck = true;
    /**
     * Risk thresholds; fromSettings keeps these defaults whenever the stored value is zero or
     * negative.
     */
    public int mediumRiskScore = 40;
    public int highRiskScore = 70;
    /**
     * Each instance gets its own fresh, mutable copy of the default package list.
     */
    public List packageNames = defaultVpnPackages();
    /**
     * Starts empty, and fromSettings does not fill it.
     */
    public List ignoredList = new ArrayList<>();

    /**
     * Returns a new ArrayList on every call, so changing one config's list leaves other configs
     * untouched.
     */
    public static List defaultVpnPackages() {
        return new ArrayList(
            Arrays.asList(
                "com.nordvpn.android",
                "com.expressvpn.vpn",
                "com.surfshark.vpnclient.android",
                "com.privateinternetaccess.android",
                "com.windscribe.vpn",
                "com.protonvpn.android",
                "com.tunnelbear.android",
                "com.cyberghostvpn.android",
                "com.ipvanish.android",
                "com.hotspotshield.android.vpn",
                "com.vpnunlimited.android",
                "com.psiphon3",
                "com.cloudflare.onedotonedotonedotone",
                "org.torproject.android",
                "com.wireguard.android",
                "com.openvpn.openvpn",
                "net.openvpn.openvpn",
                "de.blinkt.openvpn",
                "com.v2ray.ang",
                "com.github.shadowsocks",
                "io.nekohasekai.sagernet"
            )
        );
    }

    public static VpnDetectionConfig fromSettings(Settings settings) {
        VpnDetectionConfig config = new VpnDetectionConfig();
        // A null settings object yields a config with every default unchanged.
        if (settings == null) {
            return config;
        }

        // Turns on if either the general vpn flag or the detection flag is exactly 1.
        config.vpnEnabled = settings.getVpn() == 1 || settings.getVpnDetectionEnabled() == 1;
        // Flags tested with != 0 turn on for any non-zero value, while flags tested with == 1 need
        // exactly 1; a stored 2 enables playbackBlocked but not apiCallsBlocked.
        config.playbackBlocked = settings.getVpnBlockPlayback() != 0;
        config.apiCallsBlocked = settings.getVpnBlockApiCalls() == 1;
        config.showWarning = settings.getVpnShowWarning() != 0;
        config.blockMediumRisk = settings.getVpnBlockMediumRisk() == 1;
        config.backendCheck = settings.getVpnCheckBackend() != 0;
        config.rootDetection = settings.getRootDetection() == 1;
        // Example: a stored score of 0 or -5 gives 40, while 55 is kept as is.
        config.mediumRiskScore = valueOrDefault(settings.getVpnMediumRiskScore(), 40);
        config.highRiskScore = valueOrDefault(settings.getVpnHighRiskScore(), 70);

        // A null or empty list keeps the default packages; otherwise the list from settings is
        // stored as returned, without copying.
        if (settings.getVpnPackageNames() != null && !settings.getVpnPackageNames().isEmpty()) {
            config.packageNames = settings.getVpnPackageNames();
        }

        return config;
    }

    public static int valueOrDefault(int value, int fallback) {
        // Only strictly positive values are kept, so zero counts as unset.
        return value > 0 ? value : fallback;
    }

    public boolean isBackendCheckEnabled() {
        return backendCheck;
    }

    public int getHighRiskScore() {
        return highRiskScore;
    }

    public List getIgnoredList() {
        return ignoredList;
    }

    public int getMediumRiskScore() {
        return mediumRiskScore;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this config.
     */
    public List<String> getPackageNames() {
        return packageNames;
    }

    public boolean isBlockMediumRisk() {
        return blockMediumRisk;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isCheckEnabled() {
        return checkEnabled;
    }

    public boolean isDebugBlocked() {
        return debugBlocked;
    }

    public boolean isEmulatorDetected() {
        return emulatorDetected;
    }

    public boolean isPlaybackBlocked() {
        return playbackBlocked;
    }

    public boolean isRootDetection() {
        return rootDetection;
    }

    public boolean isScreenshotBlocked() {
        return screenshotBlocked;
    }

    public boolean isShowWarning() {
        return showWarning;
    }

    public boolean isVpnEnabled() {
        return vpnEnabled;
    }
}
