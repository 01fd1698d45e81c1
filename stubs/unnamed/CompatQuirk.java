// Stand-in for the compat quirk holder the copied Dagger factory CompatQuirkProvider provides (camera2-pipeline
// internal): its factory answers an empty holder.
package unnamed;

import androidx.camera.camera2.compat.quirk.a;

public class CompatQuirk {
    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        public CompatQuirk create(a quirks) {
            return new CompatQuirk();
        }
    }
}
