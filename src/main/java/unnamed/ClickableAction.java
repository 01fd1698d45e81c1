/*
 * Describes a clickable action: a nullable action id, URL and URL target, plus a closing-message
 * flag.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ClickableAction {
    @Nullable
    String getActionId();

    @Nullable
    String getUrl();

    @Nullable
    UrlTarget getUrlTarget();

    boolean getClosingMessage();
}
