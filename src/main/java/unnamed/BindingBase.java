package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the generated binding of the player controls layout (player_controls): the controls
 * frame, the settings panel and the fade overlay, with the player's view model as its variable.
 */
public abstract class BindingBase extends ViewDataBinding {
    public final ConstraintLayout controlsLayout;
    public final FrameLayout settingsPanel;
    public final View fadeOverlay;
    public PlayerViewModel2 controller;

    public BindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout controlsLayout,
            FrameLayout settingsPanel, View fadeOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.controlsLayout = controlsLayout;
        this.settingsPanel = settingsPanel;
        this.fadeOverlay = fadeOverlay;
    }

    public abstract void setController(PlayerViewModel2 controller);
}
