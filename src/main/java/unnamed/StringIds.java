package unnamed;

import com.seldetia.R;

/** String resource ids the screens read. */
public abstract class StringIds {
    public static int accountTabTitle = R.string.accountTabTitle;
    public static int all_genres = R.string.all_genres;
    public static int appModified = R.string.appModified;
    public static int blockedAppDetected = R.string.blockedAppDetected;
    public static int castConnectionFailed = R.string.castConnectionFailed;
    public static int castIntroTitle = R.string.castIntroTitle;
    public static int codeSent = R.string.codeSent;
    public static int commentDeleted = R.string.commentDeleted;
    public static int commentDeleteFailed = R.string.commentDeleteFailed;
    public static int creditBalanceFormat = R.string.creditBalanceFormat;
    public static int creditBalanceLabel = R.string.creditBalanceLabel;
    public static int creditCheckFailed = R.string.creditCheckFailed;
    public static int creditDefaultTitle = R.string.creditDefaultTitle;
    public static int creditInstructionFormat = R.string.creditInstructionFormat;
    public static int creditReserveFailed = R.string.creditReserveFailed;
    public static int creditUnlocked = R.string.creditUnlocked;
    public static int creditsAmountFormat = R.string.creditsAmountFormat;
    public static int creditsAmountLabel = R.string.creditsAmountLabel;
    public static int creditsNeededFormat = R.string.creditsNeededFormat;
    public static int default_web_client_id = R.string.default_web_client_id;
    public static int deviceLimitReached = R.string.deviceLimitReached;
    public static int downloadStart = R.string.downloadStart;
    public static int enterVerificationCode = R.string.enterVerificationCode;
    public static int errorMessage = R.string.errorMessage;
    public static int error_invalid_email = R.string.error_invalid_email;
    public static int error_name_required = R.string.error_name_required;
    public static int error_password_mismatch = R.string.error_password_mismatch;
    public static int error_weak_password = R.string.error_weak_password;
    public static int invalidPhoneNumber = R.string.invalidPhoneNumber;
    public static int invalidVerification = R.string.invalidVerification;
    public static int loginRequired = R.string.loginRequired;
    public static int networkUnavailable = R.string.networkUnavailable;
    public static int noOverview = R.string.noOverview;
    public static int notEnoughCredits = R.string.notEnoughCredits;
    public static int phoneAuthNotAvailable = R.string.phoneAuthNotAvailable;
    public static int phoneNumberHint = R.string.phoneNumberHint;
    public static int phoneVerificationFailed = R.string.phoneVerificationFailed;
    public static int reactionFailed = R.string.reactionFailed;
    public static int resendNotYetAvailable = R.string.resendNotYetAvailable;
    public static int rootDetected = R.string.rootDetected;
    public static int selectServer = R.string.selectServer;
    public static int signInFailed = R.string.signInFailed;
    public static int statusApproved = R.string.statusApproved;
    public static int statusMissing = R.string.statusMissing;
    public static int statusOther = R.string.statusOther;
    public static int statusPending = R.string.statusPending;
    public static int statusRejected = R.string.statusRejected;
    public static int streamUnavailable = R.string.streamUnavailable;
    public static int tooManyRequests = R.string.tooManyRequests;
    public static int verificationCodeHint = R.string.verificationCodeHint;
    public static int vipLabel = R.string.vipLabel;
    public static int vpnDetected = R.string.vpnDetected;
}
