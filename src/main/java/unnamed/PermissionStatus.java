/*
 * Fixed record of one permission's type, texts, state and required flag; every predicate is worked
 * out from state and required alone.
 */
package unnamed;

/** One permission's state; a required one that is neither granted nor unavailable needs attention. */
public final class PermissionStatus {
    public final PermissionRequest type;
    public final String title;
    public final String description;
    public final PermissionState state;
    public final boolean required;

    public PermissionStatus(PermissionRequest type, String title, String description, PermissionState state, boolean required) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.state = state;
        this.required = required;
    }

    public PermissionRequest getType() { return type; }
    public boolean isRelevant() { return required; }
    public boolean isSupported() { return state == PermissionState.GRANTED || state == PermissionState.UNAVAILABLE; }
    public boolean isEnabled() { return state == PermissionState.GRANTED; }
    /**
     * Same as isRequestable, so only a DENIED entry counts as selected.
     */
    public boolean isSelected() { return isRequestable(); }
    /**
     * For example, required and DENIED gives true; required and UNAVAILABLE gives false; BLOCKED
     * but not required gives false.
     */
    public boolean needsAttention() { return required && !isSupported(); }
    public boolean isRequestable() { return state == PermissionState.DENIED; }
    public boolean needsSettings() { return state == PermissionState.BLOCKED; }
}
