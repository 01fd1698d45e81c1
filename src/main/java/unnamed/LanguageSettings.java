/*
 * Read-write access to a single language setting, kept as a non-null string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface LanguageSettings {
    @NotNull
    String getLanguage();

    void setLanguage(@NotNull String language);
}
