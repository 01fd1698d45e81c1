/*
 * Item exposing an id, display text and an icon as strings, any of which may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface TextIconItem {
    @Nullable
    String getIcon();

    @Nullable
    String getId();

    @Nullable
    String getText();
}
