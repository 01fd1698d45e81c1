// Stand-in for androidx.activity's SystemBarStyle as the copied edge-to-edge code reads it (its scrim and contrast getters are internal to the library): a light and a dark scrim color.
package unnamed;

public final class SystemBarStyle {
    private final int lightScrim;
    private final int darkScrim;
    private final int contrast;

    public SystemBarStyle(int lightScrim, int darkScrim, int contrast) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.contrast = contrast;
    }

    /** The scrim color: the dark one when a scrim is needed over light content, else the light one. */
    public int colorFor(boolean scrimNeeded) { return scrimNeeded ? darkScrim : lightScrim; }

    public int getContrast() { return contrast; }
}
