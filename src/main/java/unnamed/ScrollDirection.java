/*
 * Three scroll modes: Horizontal, Vertical and Automatic. getEntries returns one EnumEntries list,
 * built from values() when the enum is initialised, so every caller shares the same list.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ScrollDirection {
    Horizontal,
    Vertical,
    Automatic;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScrollDirection> getEntries() {
        return $ENTRIES;
    }
}
