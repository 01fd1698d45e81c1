/*
 * Holds the launch options layout's container, title, button and six PlayerLaunchOptionView slots,
 * all passed in already found by the subclass that inflates the layout. It adds no behaviour
 * beyond what ViewDataBinding provides.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seldetia.ui.servers.PlayerLaunchOptionView;

/**
 * Base for the generated binding of the player launch options layout; each view field is final and
 * set once in the constructor.
 */
public abstract class PlayerLaunchOptionsBinding extends ViewDataBinding {
    public final LinearLayout launchOptionsContainer;
    public final Button launchOptionsButton;
    public final TextView launchOptionsTitle;
    public final PlayerLaunchOptionView secondLaunchOption;
    public final PlayerLaunchOptionView firstLaunchOption;
    public final PlayerLaunchOptionView thirdLaunchOption;
    public final PlayerLaunchOptionView fifthLaunchOption;
    public final PlayerLaunchOptionView fourthLaunchOption;
    public final PlayerLaunchOptionView sixthLaunchOption;

    /**
     * Arguments are positional, and the option views come in the order second, first, third,
     * fifth, fourth, sixth rather than numeric order. Because all six share one type, a subclass
     * that swaps two of them wires the wrong slot without any compile error. localFieldCount goes
     * straight to ViewDataBinding.
     */
    public PlayerLaunchOptionsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout launchOptionsContainer, Button launchOptionsButton, TextView launchOptionsTitle,
            PlayerLaunchOptionView secondLaunchOption, PlayerLaunchOptionView firstLaunchOption,
            PlayerLaunchOptionView thirdLaunchOption, PlayerLaunchOptionView fifthLaunchOption,
            PlayerLaunchOptionView fourthLaunchOption, PlayerLaunchOptionView sixthLaunchOption) {
        super(bindingComponent, root, localFieldCount);
        this.launchOptionsContainer = launchOptionsContainer;
        this.launchOptionsButton = launchOptionsButton;
        this.launchOptionsTitle = launchOptionsTitle;
        this.secondLaunchOption = secondLaunchOption;
        this.firstLaunchOption = firstLaunchOption;
        this.thirdLaunchOption = thirdLaunchOption;
        this.fifthLaunchOption = fifthLaunchOption;
        this.fourthLaunchOption = fourthLaunchOption;
        this.sixthLaunchOption = sixthLaunchOption;
    }
}
