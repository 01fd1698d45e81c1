package unnamed;

/**
 * The fields are static but not final, so any assignment changes them for every reader.
 */
public abstract class ResourceIds {


    public static int primaryButtonId = 2131364545;


    public static int  secondaryButtonId = 2131364546;
    public static int castReceiverAppId = R.string.castReceiverAppId;
    public static int queuedLastMessage = R.string.queuedLastMessage;
    public static int queuedNextMessage = R.string.queuedNextMessage;
}
