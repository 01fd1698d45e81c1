/*
 * Wraps a WebView support-library script handler boundary object as a ScriptRegistration.
 */
package unnamed;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

public class ScriptHandlerAdapter implements ScriptRegistration {
    public final ScriptHandlerBoundaryInterface boundary;

    public ScriptHandlerAdapter(ScriptHandlerBoundaryInterface scriptHandlerBoundaryInterface) {
        this.boundary = scriptHandlerBoundaryInterface;
    }

    public static ScriptHandlerAdapter create(InvocationHandler invocationHandler) {
        // create turns a raw InvocationHandler into the typed boundary interface through the
        // support library's reflection helper before wrapping it.
        return new ScriptHandlerAdapter((ScriptHandlerBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(ScriptHandlerBoundaryInterface.class, invocationHandler));
    }
}
