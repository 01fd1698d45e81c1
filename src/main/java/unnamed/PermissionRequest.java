package unnamed;

/** The permissions and system settings the permission gate asks for. */
public enum PermissionRequest {
    NOTIFICATIONS, CAST_DISCOVERY, LEGACY_STORAGE, CAMERA, SYSTEM_BRIGHTNESS, BACKGROUND_OPTIMIZATION, UNKNOWN_APP_SOURCES
}
