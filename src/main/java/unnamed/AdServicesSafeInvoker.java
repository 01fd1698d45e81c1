package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Runs AdServices code through {@code function}, logging and returning null when its classes
 * are missing.
 */
public final class AdServicesSafeInvoker {
    public static final AdServicesSafeInvoker INSTANCE;

    static {
        INSTANCE = new AdServicesSafeInvoker();
    }

    public final Object invokeSafely(Context context, String libraryName, Function1 function) {
        // Only NoClassDefFoundError is caught; anything else thrown by function propagates. A null
        // return means the classes were absent.
        try {
            return function.invoke(context);
        } catch (NoClassDefFoundError e) {
            Log.d(libraryName, "Unable to find adservices code, check manifest for uses-library tag, versionS=" + SdkExtensionVersion.INSTANCE.getLegacyExtensionVersion());
            return null;
        }
    }
}
