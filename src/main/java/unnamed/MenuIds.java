package unnamed;

import com.seldetia.R;

/**
 * Menu resources, and the queue actions as PlaybackDialogs.showServerOptionsDialog reports them:
 * its main option plays now, the second (shown only for an attached, non-empty queue) plays next,
 * the last adds to the queue.
 */
public abstract class MenuIds {
    public static int comment = R.menu.comment;
    public static int queueMenu = R.menu.queue_menu;
    public static int playNow = ViewIds5.optionMain;
    public static int playNext = ViewIds5.optionEpisodes;
    public static int addToQueue = ViewIds5.optionOther;
}
