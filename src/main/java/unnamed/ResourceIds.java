/*
 * Static registry of Android resource ids: the two button ids are fixed literals and the rest come
 * from the com.seldetia.R classes when this class initializes. None are final, so code anywhere
 * may reassign them.
 */
package unnamed;

public abstract class ResourceIds {


    public static int primaryButtonId = 2131364545;


    public static int  secondaryButtonId = 2131364546;
    public static int castReceiverAppId = com.seldetia.R.string.castReceiverAppId;
    public static int queuedLastMessage = com.seldetia.R.string.queuedLastMessage;
    public static int queuedNextMessage = com.seldetia.R.string.queuedNextMessage;
    public static int icon = com.seldetia.R.id.icon;
    public static int checkIcon = com.seldetia.R.id.check_icon;
    public static int label = com.seldetia.R.id.label;
}
