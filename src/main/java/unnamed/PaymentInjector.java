/*
 * Static setters that give a Payment instance its user session store, settings store and
 * view-model factory; each one only assigns the given object to the matching field.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.seldetia.ui.payment.Payment;

/**
 * Injection helper for {@link com.seldetia.ui.payment.Payment}.
 */
public abstract class PaymentInjector implements Injectable2 {

  public static void injectUserSessionStore(Payment instance, UserSessionStore userSessionStore) {
    instance.userSessionStore = userSessionStore;
  }

  public static void injectSettingsStore(Payment instance, SettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectFactory(Payment instance, ViewModelProvider.Factory pmFactory) {
    instance.viewModelFactory = pmFactory;
  }
}
