package unnamed;

import android.content.Intent;

/**
 * Represents the result of a permission check and recommended action.
 *
 * Includes:
 * - Recommended [Action] (runtime request, open settings, or none)
 * - [PermissionRequest] if opening settings is recommended
 * - Pre-built Intent to open app settings
 * - List of permissions needing user action
 */
public final class PermissionResult {

    /**
     * Shared instance. Its permissions array is empty rather than null, so callers can iterate it
     * without a null check.
     */
    public static final PermissionResult EMPTY =
            new PermissionResult(Action.NONE, null, null, new String[0]);

    /**
     * Action to take for permissions.
     * - NONE: No action required
     * - RUNTIME_REQUEST: Request at runtime
     * - OPEN_SETTINGS: Open settings
     */
    public enum Action { NONE, RUNTIME_REQUEST, OPEN_SETTINGS }

    /** Recommended action */
    public final Action action;

    /** PermissionRequest if opening settings is recommended */
    public final PermissionRequest settingsRequest;

    /** Intent to open app settings */
    public final Intent intent;

    /** Permissions requiring action */
    public final String[] permissions;

    public PermissionResult(Action action,
                            PermissionRequest settingsRequest,
                            Intent intent,
                            String[] permissions) {
        this.action = action;
        this.settingsRequest = settingsRequest;
        this.intent = intent;
        // The array is stored as passed, without a copy, so later changes by the caller show
        // through.
        this.permissions = permissions;
    }

    /** Returns an empty result (no action required) */
    public static PermissionResult empty() {
        // Returns the same instance on every call, so an identity check against EMPTY holds.
        return EMPTY;
    }

    /** Returns a result recommending opening app settings */
    public static PermissionResult openSettings(PermissionRequest request, Intent intent) {
        // Here settingsRequest and intent are set and permissions is empty.
        return new PermissionResult(Action.OPEN_SETTINGS, request, intent, new String[0]);
    }

    /** Returns a result recommending runtime permission request */
    public static PermissionResult requestPermissions(String[] permissions) {
        // Here settingsRequest and intent are null, and only permissions is filled.
        return new PermissionResult(Action.RUNTIME_REQUEST, null, null, permissions);
    }

    /** Returns the Intent to open app settings */
    public Intent getIntent() { return intent; }

    /** Returns the recommended action */
    public Action getAction() { return action; }
}
