package unnamed;

import android.content.Context;

import com.paypal.openid.AuthorizationException;
import com.paypal.openid.a;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

public class AuthStateStore {
  /**
   * Holds a WeakReference, so the shared instance can be collected once no caller keeps it.
   * getInstance then builds a new one.
   */
  public static final AtomicReference instanceRef = new AtomicReference(new WeakReference(null));

  public final AtomicReference currentAuthState;

  public final AuthStatePreferences preferencesStore;

  public com.paypal.openid.c authService;

  public AuthStateStore(Context context) {
    preferencesStore = new AuthStatePreferences(context);
    currentAuthState = new AtomicReference();
    authService = new com.paypal.openid.c(context);
  }

  public static AuthStateStore getInstance(Context context) {
    AuthStateStore cached = (AuthStateStore) ((WeakReference) instanceRef.get()).get();
    AuthStateStore instance = cached;
    if (cached == null) {
      // Uses the application context so the cached store never holds an Activity.
      AuthStateStore created = new AuthStateStore(context.getApplicationContext());
      instanceRef.set(new WeakReference(created));
      instance = created;
    }

    return instance;
  }

  public final a readStoredState() {
    return this.preferencesStore.getAuthState();
  }

  public final void persistAuthState(a authState) {
    this.preferencesStore.setAuthState(authState);
  }

  public com.paypal.openid.c getAuthService() {
    return this.authService;
  }

  public a getAuthState() {
    // Loads lazily from preferences. compareAndSet keeps only the first stored value, and a caller
    // that loses the race returns the value already set.
    if (this.currentAuthState.get() == null) {
      a storedState = this.readStoredState();
      if (this.currentAuthState.compareAndSet(null, storedState)) {
        return storedState;
      }
    }

    return (a) this.currentAuthState.get();
  }

  public a updateAuthState(a authState) {
    // Persists before publishing in memory, so the stored state is written before readers see it.
    this.persistAuthState(authState);
    this.currentAuthState.set(authState);
    return authState;
  }

  public a handleAuthResponse(com.paypal.openid.b authorizationResponse, AuthorizationException error) {
    a authState = this.getAuthState();
    // Mutates the current state in place, then persists and republishes it.
    authState.i(authorizationResponse, error);
    return this.updateAuthState(authState);
  }

  public a handleTokenResponse(com.paypal.openid.f tokenResponse, AuthorizationException error) {
    a authState = this.getAuthState();
    authState.j(tokenResponse, error);
    return this.updateAuthState(authState);
  }
}
