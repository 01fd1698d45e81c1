package unnamed;

/** GRANTED; DENIED: can be asked at run time; BLOCKED: only the system settings can grant it; UNAVAILABLE: not on this device. */
public enum PermissionState {
    GRANTED, DENIED, BLOCKED, UNAVAILABLE
}
