/*
 * Length check: true when $this is disabled or entry is no longer than entityId.
 */
package unnamed;

public abstract class LengthRule {

    public static final boolean isWithinLimit(LengthLimit $this, String entityId, String entry) {
        $this.getClass();
        entityId.getClass();
        entry.getClass();
        return !$this.isEnabled() || entry.length() <= entityId.length();
    }

}
