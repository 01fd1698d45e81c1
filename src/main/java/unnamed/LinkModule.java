/*
 * Gathers Link payment factories in a singleton Providers object. They cover request options,
 * payment configuration, error reporters, work context, autocomplete appearance, event reporter
 * mode, repository, account updater, device locale, launcher and passthrough confirmation. Several
 * return fixed values: the "PaymentSheet" usage tag, Custom reporter mode, true for isEnabled and
 * false for isFlagEnabled. The rest build their result from the given arguments, or from shared
 * defaults and singletons.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.core.AppInfo;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition;
import com.stripe.android.paymentelement.confirmation.link.LinkPassthroughConfirmationDefinition;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;

public interface LinkModule {
    /**
     * Exposes the Providers singleton through the interface itself.
     */
    Providers PROVIDERS = Providers.INSTANCE;

    final class Providers {
        public static final LinkModule.Providers INSTANCE = new LinkModule.Providers();

        public final RequestOptionsHolder createEnvironment(boolean isDebug) {
            return RequestOptionsHolder.DEFAULT.create(isDebug);
        }

        public final PaymentConfiguration getPaymentConfiguration(Context context) {
            // getClass throws NullPointerException on a null argument before any work is done; the
            // same guard protects the arguments of the methods below.
            context.getClass();
            return PaymentConfiguration.Companion.getInstance(context);
        }

        public final Set getProductUsageTags() {
            // Returns a one-element set on each call.
            return SetsKt.setOf("PaymentSheet");
        }

        public final ErrorReporter provideErrorReporter() {
            return ErrorReporterProvider.DEFAULT.get();
        }

        public final KeyedErrorReporter createErrorReporter(String publishableKey) {
            publishableKey.getClass();
            return ErrorReporterFactory.INSTANCE.create(publishableKey);
        }

        public final CoroutineContext provideWorkContext() {
            return DispatcherKt.mainDispatcher();
        }

        public final com.stripe.android.paymentsheet.addresselement.i provideAutocompleteAppearance() {
            return new com.stripe.android.paymentsheet.addresselement.i(AutocompleteAppearanceContext.Link.INSTANCE);
        }

        public final EventReporter.Mode provideEventReporterMode() {
            return EventReporter.Mode.Custom;
        }

        public final boolean isEnabled() {
            return true;
        }

        public final boolean isFlagEnabled() {
            return false;
        }

        public final LinkRepository createLinkRepository(
                RequestOptionsHolder requestOptions,
                CoroutineContext coroutineContext
        ) {
            requestOptions.getClass();
            coroutineContext.getClass();
            // App info and account id come from StripeConstants; the version string is a fixed
            // prefix joined to a fixed number.
            AppInfo desiredAppInfo = StripeConstants.defaults.getAppInfo();
            String desiredStripeAccountId = StripeConstants.stripeAccountId;
            String stripeSDKVersion = "AndroidBindings/" + "23.11.1";
            // The request factory gets the coroutine context and request options; every other
            // argument is a fixed value.
            com.stripe.android.core.networking.j requestFactory = new com.stripe.android.core.networking.j(coroutineContext, null, null, 0, requestOptions, 14, null);
            return new LinkRepositoryImpl(requestFactory, desiredStripeAccountId, stripeSDKVersion, desiredAppInfo);
        }

        public final LinkAccountUpdater createLinkAccountUpdater(androidx.lifecycle.t lifecycleOwner, LinkAccountUpdate.Value initialValue) {
            lifecycleOwner.getClass();
            initialValue.getClass();
            LinkAccountUpdater linkAccountUpdater = new LinkAccountUpdater(lifecycleOwner);
            // Seeds the new updater with the initial value through b before callers receive it.
            linkAccountUpdater.b(initialValue);
            return linkAccountUpdater;
        }

        public final Locale getDeviceLocale() {
            LocaleListCompat locales = LocaleListCompat.d();
            // An empty locale list maps to null, so the result is null when there are no locales
            // and the first locale otherwise.
            LocaleListCompat localeList = locales.isEmpty() ? null : locales;
            return localeList != null ? localeList.get(0) : null;
        }

        public final LinkLauncher provideLinkLauncher(LinkLauncherBuilder linkLauncherBuilder) {
            linkLauncherBuilder.getClass();
            // The builder itself serves as the launcher and is returned unchanged after the null
            // check.
            return linkLauncherBuilder;
        }

        public final ConfirmationDefinition createPassthroughConfirmation(ConfirmationInput confirmationInput) {
            confirmationInput.getClass();
            return new LinkPassthroughConfirmationDefinition(confirmationInput);
        }
    }
}
