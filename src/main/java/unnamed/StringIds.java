package unnamed;

import com.seldetia.R;

/** String resource ids. */
public abstract class StringIds {
    public static int accountTabTitle = R.string.accountTabTitle;
    public static int blockedAppDetected = R.string.blockedAppDetected;
    public static int castConnectionFailed = R.string.castConnectionFailed;
    public static int castIntroTitle = R.string.castIntroTitle;
    public static int creditsAmountLabel = R.string.creditsAmountLabel;
    public static int rootDetected = R.string.rootDetected;
    public static int vpnDetected = R.string.vpnDetected;
    public static int networkUnavailable = R.string.networkUnavailable;
    public static int downloadStart = R.string.downloadStart;
}
