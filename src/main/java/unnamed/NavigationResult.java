/*
 * Lists four navigation outcomes and caches their Kotlin EnumEntries once at class load for
 * getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum NavigationResult {

    None,
    Cancelled,
    Redirected,
    RedirectCancelled;

    private static final EnumEntries entries;
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries getEntries() {
        return NavigationResult.entries;
    }
}
