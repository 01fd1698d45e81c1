/*
 * Reads a Parcelable, a Parcelable list or a Serializable from a Bundle. On API 34 and later it
 * calls the class-checked Bundle getters through the nested Api34 holder. Before that it uses the
 * untyped getters and checks the class itself where it can.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleCompat {

    public static Object getParcelableCompat(
            Bundle bundle,
            String key,
            Class clazz
    ) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.Api34.getParcelable(bundle, key, clazz);
        }
        final Parcelable o = bundle.getParcelable(key);
        // Before API 34 the type is checked here, so a missing value or one of another class comes
        // back as null.
        if (clazz.isInstance(o)) {
            return o;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList getParcelableArrayListCompat(
            Bundle bundle,
            String key,
            Class clazz
    ) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.Api34.getParcelableArrayList(bundle, key, clazz);
        }
        // Older versions get no element check: the list is returned as stored, so its elements may
        // not be instances of clazz.
        return bundle.getParcelableArrayList(key);
    }


    public static Serializable getSerializableCompat(
            Bundle bundle,
            String key,
            Class clazz
    ) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.Api34.getSerializable(bundle, key, clazz);
        }
        final Serializable o = bundle.getSerializable(key);
        if (clazz.isInstance(o)) {
            return o;
        }
        return null;
    }

    /**
     * Keeps the API 34 overloads in their own class, reached only after the version check, so
     * older platforms never call them.
     */
    public abstract static class Api34 {

        public static Object getParcelable(Bundle bundle, String key, Class clazz) {
            return bundle.getParcelable(key, clazz);
        }

        public static ArrayList getParcelableArrayList(Bundle bundle, String key, Class clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }


        public static Serializable getSerializable(Bundle bundle, String key, Class clazz) {
            return (Serializable) bundle.getSerializable(key, clazz);
        }
    }
}
