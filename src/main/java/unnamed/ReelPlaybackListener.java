/*
 * Routes reel feed actions to ReelsFragment in the same way as ReelInteractionListener. The
 * fragment uses this one when the adapter is sized from the measured navigation bar. Episode
 * clicks wait on the interstitial gate; the other five callbacks forward their arguments unchanged
 * to the matching fragment method.
 */
package unnamed;

import com.seldetia.data.model.reel.Reel;

public class ReelPlaybackListener implements ReelFeedAdapter.ReelActionListener {

    private final ReelsFragment fragment;

    public ReelPlaybackListener(ReelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReelClick(int reelId) {
        // Runs showEpisodeList after any interstitial closes or fails, or at once when ads are
        // off.
        fragment.runWithInterstitial(() -> fragment.showEpisodeList(reelId));
    }

    @Override
    public void onTitleClick(int mediaId, String mediaType) {
        fragment.openMediaType(mediaId, mediaType);
    }

    @Override
    public void onMediaClick(int reelId, String shareLink) {
        fragment.shareReelLink(reelId, shareLink);
    }

    @Override
    public void onLikeToggled(int reelId, boolean hasAccessToken, int position) {
        fragment.likeReelRemote(reelId, hasAccessToken, position);
    }

    @Override
    public void onProfileClick(Reel reel, int position) {
        fragment.openCommentsFor(reel, position);
    }

    @Override
    public void onProgress(int reelId, int type, boolean increase) {
        fragment.updateCommentCount(reelId, type, increase);
    }
}
