/*
 * Looks up every view of an episode row once, when the row is created, so binding code can reach
 * them through fields instead of repeated searches. Any view the inflated layout lacks is left
 * null, so callers must check before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one EpisodeAdapter4 row, found once in the row's layout: item_episode_detailed for the
 * detailed rows, the data-bound compact row otherwise. The four action views exist in the
 * detailed layout only.
 */
public final class EpisodeBinding {
    public final View root;
    /**
     * Stored as given; the lookups below do not depend on it.
     */
    public final boolean detailed;
    public final View episodeCard;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final TextView episodeOverview;
    public final View watchedBadge;
    public final View favoriteIcon;
    public final ImageView downloadButton;
    public final View menuButton;
    public final View castButton;
    public final View detailsAction;
    public final ImageView watchedAction;
    public final View reportAction;
    public final View commentsAction;
    public final ProgressBar resumeProgress;
    public final TextView remainingTime;

    public EpisodeBinding(View root, boolean detailed) {
        this.root = root;
        this.detailed = detailed;
        // Layouts without a separate card view fall back to the row root, so this field is never
        // null for a non-null root; when the card exists, its id is searched twice.
        episodeCard = root.findViewById(ViewIds5.episodeCard) != null ? root.findViewById(ViewIds5.episodeCard) : root;
        episodeImage = root.findViewById(ViewIds5.episodeImage);
        episodeTitle = root.findViewById(ViewIds5.episodeTitle);
        episodeOverview = root.findViewById(ViewIds5.episodeOverview);
        watchedBadge = root.findViewById(ViewIds5.watchedBadge);
        favoriteIcon = root.findViewById(ViewIds5.favoriteIcon);
        downloadButton = root.findViewById(ViewIds5.downloadButton);
        menuButton = root.findViewById(ViewIds5.menuButton);
        castButton = root.findViewById(ViewIds5.castButton);
        detailsAction = root.findViewById(ViewIds5.detailsAction);
        // Assigned to an ImageView field, so a view of another class under this id would fail with
        // ClassCastException when the row is built.
        watchedAction = root.findViewById(ViewIds5.watchedAction);
        reportAction = root.findViewById(ViewIds5.reportAction);
        commentsAction = root.findViewById(ViewIds5.commentsAction);
        resumeProgress = root.findViewById(ViewIds5.resumeProgress);
        remainingTime = root.findViewById(ViewIds5.remainingTime);
    }
}
