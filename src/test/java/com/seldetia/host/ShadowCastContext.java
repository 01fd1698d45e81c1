/*
 * Replaces CastContext under Robolectric with one shared instance that reports no cast devices and
 * does nothing. Both getSharedInstance overloads return that instance, which is built lazily
 * through reflection. The replaced constructor body is empty, so building the instance skips the
 * real setup. The remaining methods return fixed values or ignore the listeners they are given.
 */
package com.seldetia.host;

import android.content.Context;
import android.view.KeyEvent;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;

import java.lang.reflect.Constructor;
import java.util.List;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' host stand-in for the cast framework's CastContext: Play services' cast module exists
 * only on a device, so the real one throws here. One shared context, no cast device, no session
 * (registered in src/test/resources/robolectric.properties).
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    /**
     * The field is static so the one instance lasts across calls; it is written only inside the
     * synchronized getSharedInstance.
     */
    private static CastContext shared;

    @Implementation
    protected void __constructor__(Context context, CastOptions options, List<?> extras,
            @ClassName("com.google.android.gms.internal.cast.zzbf") Object router,
            @ClassName("com.google.android.gms.cast.internal.zzn") Object client) {
    }

    @Implementation
    protected static synchronized CastContext getSharedInstance() {
        if (shared == null) {
            try {
                // Takes the first declared constructor, whatever its parameters, and passes null
                // for each one. This works because the empty __constructor__ above never reads its
                // arguments.
                Constructor<?> constructor = CastContext.class.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                shared = (CastContext) constructor.newInstance(new Object[constructor.getParameterCount()]);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are wrapped in an unchecked exception so that
                // getSharedInstance keeps its signature.
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    @Implementation
    protected SessionManager getSessionManager() {
        // Returns a new SessionManager built with null arguments on every call.
        return new SessionManager(null, null);
    }

    @Implementation
    protected int getCastState() {
        // A constant state, so any code that checks it sees no cast device to offer.
        return CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return MediaRouteSelector.EMPTY;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected boolean onDispatchVolumeKeyEventBeforeJellyBean(KeyEvent event) {
        return false;
    }
}
