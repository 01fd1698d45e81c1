/*
 * Decides which screen to open after login or registration and, when device management is on,
 * registers the current device with the account. resolveAuthDestination checks, in order, pending
 * phone verification, the device limit and profile selection, and falls back to BaseActivity. The
 * device checks combine three things: a limit from the auth entitlement or from settings, a count
 * of distinct device serials in the auth response, and the current id from DeviceIdProvider.
 * syncAuthenticatedDevice uses the same checks as guards before it resolves a device name and
 * posts it through the repository. Text values pass through normalizeOrNull, so blank text or the
 * word null counts as absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.seldetia.data.model.Device;
import com.seldetia.data.model.auth.EntitlementLimitContext;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.devices.UserDevicesManagement;
import com.seldetia.ui.users.PhoneAuthActivity;
import com.seldetia.ui.users.UserProfiles;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Static helpers that pick the screen to open after authentication
 * and register the current device with the account.
 */
public abstract class AuthRouter {

    /**
     * Determine the target activity class based on the current settings and user info.
     *
     * @param context   context used for the device identifier and stored preferences
     * @param settings  app settings
     * @param auth      user info from login/registration response (may be null)
     * @return the target activity class
     */
    @NotNull
    public static Class<?> resolveAuthDestination(@NotNull Context context,
                                                   @NotNull SettingsStore settings,
                                                   @Nullable UserAuthInfo auth) {
        // Only a pending PHONE result returns early below; a pending EMAIL result falls through to
        // the device and profile checks.
        VerificationType requiredVerification = getRequiredVerification(settings, auth);

        // 1. Pending phone verification comes first.
        if (requiredVerification == VerificationType.PHONE) {
            return PhoneAuthActivity.class;
        }

        // 2. Too many devices registered for this account.
        if (isDeviceLimitReached(context, settings, auth)) {
            return UserDevicesManagement.class;
        }

        // 3. Profile selection - user must pick a profile before entering the app.
        boolean profileSelectionBlocks = settings.loadSettings() != null
                && settings.loadSettings().getProfileSelection() == 1;
        // When profile selection is 1, a stored main_account flag or a positive profile_id lets
        // the user skip UserProfiles; otherwise the picker opens.
        if (profileSelectionBlocks && !hasMainAccountOrProfile(context)) {
            return UserProfiles.class;
        }

        // 4. Otherwise open the main screen.
        return BaseActivity.class;
    }

    /**
     * Build an intent for the resolved destination.
     */
    @NotNull
    public static Intent buildAuthIntent(@NotNull Context context,
                                         @NotNull SettingsStore settings,
                                         @Nullable UserAuthInfo auth) {
        Class<?> destination = resolveAuthDestination(context, settings, auth);
        // This is an explicit intent for the resolved class, with no extras or flags added.
        return new Intent(context, destination);
    }

    /**
     * Returns the trimmed id from DeviceIdProvider. Returns null if the context is null, if the id
     * is blank or the text null, or if the lookup throws a RuntimeException, which is logged
     * rather than rethrown.
     */
    @Nullable
    public static String getCurrentDeviceId(@Nullable Context context) {
        if (context == null) return null;

        try {
            return normalizeOrNull(DeviceIdProvider.getDeviceId(context.getApplicationContext()));
        } catch (RuntimeException e) {
            Logger7.error(e, "Unable to resolve current device identifier");
            return null;
        }
    }

    /**
     * An entitlement in the auth response overrides settings completely: if it is present but
     * disabled, the result is null with no fallback to settings. Without an entitlement, settings
     * give a limit only when device management is 1 and the stored limit is positive; a stored 0,
     * for example, yields null.
     */
    @Nullable
    public static Integer getDeviceManagementLimit2(@Nullable SettingsStore settings, @Nullable UserAuthInfo auth) {
        EntitlementLimitContext entitlement = auth != null ? auth.getDeviceManagementContext() : null;
        if (entitlement != null) {
            return entitlement.isEnabled() ? entitlement.getEffectiveLimit() : null;
        }

        if (settings != null && settings.loadSettings() != null && settings.loadSettings().getDeviceManagement() == 1) {
            int fallbackLimit = settings.loadSettings().getDeviceManagementLimit();
            return fallbackLimit > 0 ? fallbackLimit : null;
        }

        return null;
    }

    /**
     * Uses the same precedence as getDeviceManagementLimit2, but the settings fallback does not
     * check the profile selection flag: any positive stored limit is returned, and 0 or below
     * gives null.
     */
    @Nullable
    public static Integer getProfileSelectionLimit2(@Nullable SettingsStore settings, @Nullable UserAuthInfo auth) {
        EntitlementLimitContext entitlement = auth != null ? auth.getProfileSelectionContext() : null;
        if (entitlement != null) {
            return entitlement.isEnabled() ? entitlement.getEffectiveLimit() : null;
        }

        if (settings != null && settings.loadSettings() != null) {
            int fallbackLimit = settings.loadSettings().getProfileSelectionLimit();
            return fallbackLimit > 0 ? fallbackLimit : null;
        }

        return null;
    }

    /**
     * Email takes priority: if both the email and phone flags are 1, EMAIL is returned. Missing
     * settings, or flags other than 1, give NONE.
     */
    @NotNull
    public static VerificationType getVerificationType(@Nullable SettingsStore settings) {
        if (settings == null || settings.loadSettings() == null) return VerificationType.NONE;
        if (settings.loadSettings().getEmailVerify() == 1) return VerificationType.EMAIL;
        if (settings.loadSettings().getPhoneVerification() == 1) return VerificationType.PHONE;
        return VerificationType.NONE;
    }

    /**
     * Devices are counted by normalized serial, so duplicates collapse, while each device without
     * a usable serial counts on its own and null entries are skipped. Example: serials "A", " A ",
     * null and "null" give the set {A} plus two devices without an identifier, so the count is 3.
     */
    public static int countDistinctDevices(@Nullable UserAuthInfo auth) {
        List<Device> devices = auth != null ? auth.getDeviceList() : null;
        if (devices == null || devices.isEmpty()) return 0;

        Set<String> uniqueDevices = new HashSet<>();
        int deviceWithoutIdentifier = 0;
        for (Device device : devices) {
            if (device == null) continue;

            String serial = normalizeOrNull(device.getSerialNumber());
            if (serial != null) {
                uniqueDevices.add(serial);
                continue;
            }

            deviceWithoutIdentifier++;
        }

        return uniqueDevices.size() + deviceWithoutIdentifier;
    }

    /**
     * Returns the configured verification only while the user has not completed it; phone uses the
     * verified flag and email uses the verified-at value.
     */
    @NotNull
    public static VerificationType getRequiredVerification(@Nullable SettingsStore settings,
                                                           @Nullable UserAuthInfo auth) {
        VerificationType requiredVerification = getVerificationType(settings);
        if (requiredVerification == VerificationType.PHONE && !isVerified(auth)) {
            return VerificationType.PHONE;
        }
        if (requiredVerification == VerificationType.EMAIL && !isEmailVerified(auth)) {
            return VerificationType.EMAIL;
        }
        return VerificationType.NONE;
    }

    /**
     * Reads the private Preferences file through the application context. Missing keys default to
     * false and 0, so a fresh install returns false.
     */
    public static boolean hasMainAccountOrProfile(@Nullable Context context) {
        if (context == null) return false;

        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        if (sharedPreferences.getBoolean("main_account", false)) return true;

        return sharedPreferences.getInt("profile_id", 0) > 0;
    }

    /**
     * Compares the id exactly against each normalized serial, so the caller must pass an already
     * normalized id, as getCurrentDeviceId returns. A null id, auth or list gives false.
     */
    public static boolean isCurrentDeviceRegistered(@Nullable UserAuthInfo auth,
                                                    @Nullable String currentDeviceId) {
        if (currentDeviceId == null) return false;

        List<Device> devices = auth != null ? auth.getDeviceList() : null;
        if (devices == null || devices.isEmpty()) return false;

        for (Device device : devices) {
            if (device == null) continue;

            String candidate = normalizeOrNull(device.getSerialNumber());
            if (currentDeviceId.equals(candidate)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies only when settings enable device management and a positive limit resolves. With a
     * limit of 3, a count of 4 is always reached. A count of 3 is reached only if the current id
     * is known and not yet in the list; otherwise it is not reached.
     */
    public static boolean isDeviceLimitReached(@Nullable Context context,
                                               @Nullable SettingsStore settings,
                                               @Nullable UserAuthInfo auth) {
        if (settings == null || settings.loadSettings() == null || settings.loadSettings().getDeviceManagement() != 1) {
            return false;
        }

        Integer limit = getDeviceManagementLimit2(settings, auth);
        if (limit == null || limit <= 0) {
            return false;
        }

        int deviceCount = countDistinctDevices(auth);
        if (deviceCount > limit) {
            return true;
        }

        // An unregistered current device would take one more slot.
        String currentDeviceId = getCurrentDeviceId(context);
        if (currentDeviceId != null && !isCurrentDeviceRegistered(auth, currentDeviceId) && deviceCount >= limit) {
            return true;
        }

        return false;
    }

    /**
     * If getEmailVerifiedAt returns null, String.valueOf gives the text "null", which
     * normalizeOrNull maps to null, so the user counts as unverified.
     */
    public static boolean isEmailVerified(@Nullable UserAuthInfo auth) {
        return auth != null && normalizeOrNull(String.valueOf(auth.getEmailVerifiedAt())) != null;
    }

    /**
     * Only the exact value 1 counts as verified.
     */
    public static boolean isVerified(@Nullable UserAuthInfo auth) {
        return auth != null && auth.getVerified() == 1;
    }

    /**
     * True when email or phone verification is configured, whether or not the user has completed
     * it.
     */
    public static boolean hasVerification(@Nullable SettingsStore settings) {
        return getVerificationType(settings) != VerificationType.NONE;
    }

    /**
     * True once nothing is pending, including when no verification is configured.
     */
    public static boolean isVerificationComplete(@Nullable SettingsStore settings,
                                                 @Nullable UserAuthInfo auth) {
        return getRequiredVerification(settings, auth) == VerificationType.NONE;
    }

    /**
     * Example: "  abc " gives "abc", while " NULL " and "" both give null.
     */
    @Nullable
    public static String normalizeOrNull(@Nullable String value) {
        if (value == null) return null;

        String normalized = value.trim();
        if (normalized.isEmpty() || "null".equalsIgnoreCase(normalized)) {
            return null;
        }

        return normalized;
    }

    /**
     * Guards run in this order: required inputs present, device management set to 1, no pending
     * verification, a known id that is not yet registered, and room under the limit. If any guard
     * fails, the method returns silently.
     */
    public static void syncAuthenticatedDevice(@Nullable Context context,
                                               @Nullable SettingsStore settings,
                                               @Nullable UserAccountRepository repository,
                                               @Nullable UserAuthInfo auth) {
        if (context == null || settings == null || settings.loadSettings() == null || repository == null) return;
        if (settings.loadSettings().getDeviceManagement() != 1) return;
        if (getRequiredVerification(settings, auth) != VerificationType.NONE) return;

        String currentDeviceId = getCurrentDeviceId(context);
        if (currentDeviceId == null || isCurrentDeviceRegistered(auth, currentDeviceId)) return;
        if (isDeviceLimitReached(context, settings, auth)) return;

        // The callback logs an error only when no name arrived, then registers anyway, using
        // Build.MODEL for a missing name or model.
        DeviceNameResolver.with(context.getApplicationContext()).request((deviceName, error) -> {
            if (error != null && deviceName == null) {
                Logger7.error(error, "Unable to resolve device name during auth sync");
            }

            // normalizeOrNull only tests whether the name is usable; the untrimmed original is
            // what gets sent.
            String resolvedName = deviceName != null && normalizeOrNull(deviceName.name) != null
                    ? deviceName.name
                    : Build.MODEL;
            String resolvedModel = deviceName != null && normalizeOrNull(deviceName.getModel()) != null
                    ? deviceName.getModel()
                    : Build.MODEL;

            // Runs on the io scheduler. Success is ignored and failures are only logged, so the
            // caller never learns the outcome.
            repository.addUserDevice(currentDeviceId, resolvedName, resolvedModel)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> { },
                            throwable -> Logger7.error((Throwable) throwable, "Unable to sync authenticated device")
                    );
        });
    }

    /**
     * Lists which verification settings require; in getRequiredVerification, NONE also means
     * nothing is pending.
     */
    public enum VerificationType {
        NONE,
        EMAIL,
        PHONE
    }
}
