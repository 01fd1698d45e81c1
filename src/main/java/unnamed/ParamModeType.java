/*
 * Enumerates two parameter modes, each carrying the string exposed through
 * getParamValue$payments_core_release; getEntries returns a Kotlin EnumEntries list built once
 * from values().
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ParamModeType {
    Automatic("automatic"),
    MerchantSpecified("merchant_specified");

    private static final EnumEntries<ParamModeType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String paramValue;

    ParamModeType(String str) {
        this.paramValue = str;
    }

    @NotNull
    public static EnumEntries<ParamModeType> getEntries() {
        return entries;
    }

    @NotNull
    public final String getParamValue$payments_core_release() {
        return this.paramValue;
    }
}
