/*
 * The shared DEFAULT holder's getLinkLaunchMode always returns null, so the default supplies no
 * launch mode.
 */
package unnamed;

import com.stripe.android.link.LinkLaunchMode;

public interface LinkLaunchModeProvider {
    final class DefaultHolder {
        public static final DefaultHolder INSTANCE = new DefaultHolder();

        public final LinkLaunchMode getLinkLaunchMode() {
            return null;
        }
    }

    DefaultHolder DEFAULT = DefaultHolder.INSTANCE;

}
