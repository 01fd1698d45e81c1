package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class ResourceIds5 {
    public static int _facebook_app_id = R.string._facebook_app_id;
    public static int castReceiverAppId = R.string.castReceiverAppId;
    public static int default_web_client_id = R.string.default_web_client_id;
    public static int error_invalid_email = R.string.error_invalid_email;
    public static int error_password_required = R.string.error_password_required;
    public static int invalid = R.string.invalid;
    public static int permissionGateAllow = R.string.permissionGateAllow;
    public static int permissionGateTitle = R.string.permissionGateTitle;
    public static int securityBlockedClose = R.string.securityBlockedClose;
    public static int securityBlockedKicker = R.string.securityBlockedKicker;
    public static int securityBlockedMessage = R.string.securityBlockedMessage;
    public static int securityBlockedTitle = R.string.securityBlockedTitle;
}
