/*
 * Keeps one OpenID AuthState per store, loaded lazily from AuthStatePreferences and saved back on
 * each change. getInstance shares a store through a WeakReference, so once the store is collected
 * the next call builds a new one that re-reads preferences. handleAuthResponse and
 * handleTokenResponse update the cached AuthState in place and pass it to updateAuthState, which
 * writes preferences and then the in-memory reference.
 */
package unnamed;

import android.content.Context;

import com.paypal.openid.AuthorizationException;
import com.paypal.openid.AuthState;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class AuthStateStore {
  /**
   * Holds a WeakReference rather than the store itself, so the shared store can be collected; it
   * starts out wrapping null, so the first getInstance builds a store.
   */
  public static final AtomicReference instanceRef = new AtomicReference(new WeakReference(null));

  public final AtomicReference currentAuthState;

  public final AuthStatePreferences preferencesStore;

  public com.paypal.openid.AuthorizationService authService;

  public AuthStateStore(Context context) {
    preferencesStore = new AuthStatePreferences(context);
    currentAuthState = new AtomicReference();
    authService = new com.paypal.openid.AuthorizationService(context);
  }

  /**
   * The store is built with the application Context, so the cached instance never holds on to an
   * Activity.
   */
  public static AuthStateStore getInstance(Context context) {
    AuthStateStore cached = (AuthStateStore) ((WeakReference) instanceRef.get()).get();
    AuthStateStore instance = cached;
    if (cached == null) {
      AuthStateStore created = new AuthStateStore(context.getApplicationContext());
      instanceRef.set(new WeakReference(created));
      instance = created;
    }

    return instance;
  }

  public final AuthState readStoredState() {
    return this.preferencesStore.getAuthState();
  }

  public final void persistAuthState(AuthState authState) {
    this.preferencesStore.setAuthState(authState);
  }

  public com.paypal.openid.AuthorizationService getAuthService() {
    return this.authService;
  }

  public AuthState getAuthState() {
    if (this.currentAuthState.get() == null) {
      AuthState storedState = this.readStoredState();
      // compareAndSet keeps whichever value arrived first: if another thread filled the reference
      // after the null check, this call skips its own read and returns that value.
      if (this.currentAuthState.compareAndSet(null, storedState)) {
        return storedState;
      }
    }

    return (AuthState) this.currentAuthState.get();
  }

  public AuthState updateAuthState(AuthState authState) {
    // Preferences are written before the in-memory reference, and the same object is returned so
    // callers can keep using it.
    this.persistAuthState(authState);
    this.currentAuthState.set(authState);
    return authState;
  }

  public AuthState handleAuthResponse(com.paypal.openid.AuthorizationResponse authorizationResponse, AuthorizationException error) {
    AuthState authState = this.getAuthState();
    authState.update(authorizationResponse, error);
    return this.updateAuthState(authState);
  }

  public AuthState handleTokenResponse(com.paypal.openid.TokenResponse tokenResponse, AuthorizationException error) {
    AuthState authState = this.getAuthState();
    authState.update(tokenResponse, error);
    return this.updateAuthState(authState);
  }
}
