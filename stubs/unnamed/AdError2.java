// Stand-in for the ad SDK's internal error type (BidMachine's load/show error; the SDK is not
// served): a kind, the network's code and a message, with the factories the copied code calls.
package unnamed;

public class AdError2 {
    public static final int LOAD_ERROR = 1;
    public static final int LOAD_FAILED_CODE = 2;
    public static final int SHOW_FAILED = 3;
    public static final int INTERNAL = 0;

    public final int type;
    public final int code;
    public final String message;

    public AdError2(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public static AdError2 withMessage(String message) {
        return new AdError2(INTERNAL, 0, message);
    }

    public static AdError2 l(String message, Throwable cause) {
        return new AdError2(INTERNAL, 0, cause != null ? message + ": " + cause : message);
    }
}
