/*
 * Base for FSM player components: attach copies the player's state holder, state component, media
 * and ad into public fields that subclasses read. areComponentsMissing then checks those copies,
 * so attach must run first or every check reports missing.
 */
package unnamed;

import com.seldetia.data.model.ads.AdMediaModel;
import com.seldetia.data.model.media.MediaModel;

public abstract class ComponentHolder implements FsmPlayerComponent {
    public PlayerStateHolder playerComponent;
    public FsmStateComponent stateComponent;
    public MediaModel media;
    public AdMediaModel ad;

    @Override
    public void attach(FsmPlayer fsmPlayer) {
        this.playerComponent = fsmPlayer.getPlayerStateHolder();
        this.stateComponent = fsmPlayer.getStateComponent();
        this.media = fsmPlayer.getMedia();
        this.ad = fsmPlayer.getAd();
    }

    /**
     * A null player is reported and returns false, so callers see nothing as missing; the ad is
     * not part of the check, so a null ad alone never counts as missing.
     */
    public boolean areComponentsMissing(FsmPlayer fsmPlayer) {
        if (fsmPlayer == null) {
            CoroutineCallGuard.report("FsmPlayer can not be null");
            return false;
        }
        if (this.playerComponent != null && this.stateComponent != null && this.media != null) {
            return false;
        }
        Logger2.logDebug("FSM_LOGGING", "components are null");
        return true;
    }
}
