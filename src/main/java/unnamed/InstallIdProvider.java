/*
 * Keeps a per-install identifier in a preferences store and ties it to the app's last update time
 * from the package manager. The constructor obtains a Context and loads or creates the id once,
 * and getInstallId then returns the cached value. A stored id is reused only while the saved
 * update time is non-zero and equals the current one. Otherwise a new random UUID is written
 * together with the current update time, so the id changes after an app update.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cardinalcommerce.a.setOutlineSpotShadowColor;

import java.util.UUID;

public final class InstallIdProvider {
    // Counters that are only stirred on each call; their values are never used for the result.
    public static int guardIndex;
    public static int guardSeed = 1;
    public final Context context;
    public String installId;
    public IdListener listener;
    public final IdTracker tracker = null;

    public InstallIdProvider() {
        // loadInstallId needs this context for both the preferences store and the package lookup.
        Context appContext = setOutlineSpotShadowColor.a();
        this.context = appContext;
        // loadInstallId already set installId to the stored value as a side effect; this
        // assignment replaces it with the value actually returned.
        this.installId = loadInstallId(appContext);
    }

    public final String getPackageName() {
        int i = guardSeed;
        guardIndex = (((i | 120) << 1) - (i ^ 120) - 1) % 128;
        String packageName = this.context.getPackageName();
        int i3 = guardSeed;
        guardIndex = (((i3 | 35) << 1) - (i3 ^ 35)) % 128;
        return packageName;
    }

    public final String loadInstallId(Context context) {
        int i = guardIndex;
        int i1 = i & 31;
        int i2 = (i ^ 31) | i1;
        guardSeed = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        PrefsStore prefs = PrefsStore.getInstance(context);
        // A null here means no id has been stored yet, which forces a new one.
        this.installId = prefs.getString("", null);
        long savedUpdateTime = prefs.getLong("LastUpdatedTime");
        // Stays 0 if the package lookup fails; 0 is then stored, and a saved 0 is never accepted,
        // so each load makes a new id while the lookup keeps failing.
        long lastUpdateTime = 0;
        try {
            lastUpdateTime = context.getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
            int i4 = guardSeed;
            int i5 = i4 & 11;
            int i6 = ((i4 ^ 11) | i5) << 1;
            int i7 = -((i4 | 11) & ~i5);
            guardIndex = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        String str = this.installId;
        if (str != null) {
            int i6 = guardSeed;
            int i7 = (i6 ^ 24) + ((i6 & 24) << 1);
            guardIndex = (~i7 + (i7 << 1)) % 128;
            if (savedUpdateTime != 0) {
                int i8 = i6 & 45;
                int i9 = ((i6 ^ 45) | i8) << 1;
                int i10 = -(~i8 & (i6 | 45));
                int i11 = (i9 ^ i10) + ((i9 & i10) << 1);
                guardIndex = i11 % 128;
                if (i11 % 2 == 0) {
                    if (savedUpdateTime == lastUpdateTime) {
                        int i12 = i6 ^ 13;
                        int i13 = (i6 & 13) << 1;
                        guardIndex = ((i12 & i13) + (i13 | i12)) % 128;
                        return str;
                    }
                } else {
                    int i14 = 37 / 0;
                    if (savedUpdateTime == lastUpdateTime) {
                        int i15 = i6 ^ 13;
                        int i16 = (i6 & 13) << 1;
                        guardIndex = ((i15 & i16) + (i16 | i15)) % 128;
                        return str;
                    }
                }
            }
        }
        // Example: with a saved time of 1000 and a current time of 2000 after an update, the old
        // id is dropped and 2000 is stored with the new UUID.
        String uuid = UUID.randomUUID().toString();
        prefs.putString("", uuid);
        prefs.putLong("LastUpdatedTime", lastUpdateTime);
        int i17 = guardSeed;
        int i18 = i17 & 41;
        int i19 = ((i17 ^ 41) | i18) << 1;
        int i20 = -((i17 | 41) & ~i18);
        int i21 = (i19 ^ i20) + ((i20 & i19) << 1);
        guardIndex = i21 % 128;
        if (i21 % 2 == 0) {
            return uuid;
        }
        int i22 = 67 / 0;
        return uuid;
    }

    public final String getInstallId() {
        int i = guardSeed;
        String str = this.installId;
        guardIndex = (i + 75) % 128;
        return str;
    }

    public final IdListener getListener() {
        int i = guardIndex;
        IdListener listener = this.listener;
        int i2 = ((i ^ 100) + ((i & 100) << 1)) - 1;
        guardSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return listener;
        }
        int i3 = 63 / 0;
        return listener;
    }
}
