/*
 * Enumerates flash settings, with UNKNOWN first and so at ordinal zero.
 */
package unnamed;

public enum FlashMode {
    UNKNOWN,

    OFF,

    ON,

    ON_AUTO_FLASH,

    ON_ALWAYS_FLASH,

    ON_AUTO_FLASH_REDEYE,

    ON_EXTERNAL_FLASH
}
