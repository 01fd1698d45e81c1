/*
 * Adds a passive challenge step to payment method confirmation. It first checks that passive
 * challenge params exist and that the option qualifies. It then builds activity arguments from
 * those params, the current publishable key and the allowed hosts, launches the challenge
 * activity, and folds the outcome back into the confirmation option. On success the returned token
 * is attached to the option; on failure no token is attached, but in both cases the option is
 * marked as having run the passive captcha. The challengeLauncher is prepared from payment method
 * metadata, registered alongside the activity result launcher, and unregistered when that launcher
 * is released through h.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.challenge.passive.PassiveChallengeActivityContract
import com.stripe.android.challenge.passive.PassiveChallengeActivityResult
import com.stripe.android.core.exception.StripeException
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.RadarOptions
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.a

internal class PassiveChallengeConfirmation(
    private val analyticsReporter: AnalyticsReporter,
    private val challengeLauncher: ChallengeLauncher,
    private val publishableKeyProvider: () -> String,
    private val challengeHosts: Set<String>,
    private val eligibilityChecker: ConfirmationEligibility,
) : a<
    PaymentMethodConfirmationOption,
    ActivityResultLauncher<PassiveChallengeActivityContract.Args>,
    PassiveChallengeActivityContract.Args,
    PassiveChallengeActivityResult
    > {

    override val key: String = "ChallengePassive"

    // Accepts only payment method confirmation options; any other option type yields null.
    override fun f(option: ConfirmationHandler.Option): PaymentMethodConfirmationOption? {
        return option as? PaymentMethodConfirmationOption
    }

    override fun g(
        confirmationOption: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
    ): Boolean {
        // Delegates to isEligible, so this check fails whenever the args carry no passive
        // challenge params.
        return isEligible(confirmationOption, args)
    }

    override suspend fun i(
        confirmationOption: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
    ): com.stripe.android.paymentelement.confirmation.a.a<PassiveChallengeActivityContract.Args> {
        // Delegates to confirmPassive, which returns either launch arguments or an error result
        // when the params are missing.
        return confirmPassive(confirmationOption, args)
    }

    override fun b(paymentMethodMetadata: PaymentMethodMetadata) {
        // When this SDK feature flag is enabled, preparation is skipped and
        // challengeLauncher.prepare is not called.
        if (SdkSettings.featureFlag().isEnabled()) {
            return
        }

        // Prepares only when the metadata yields non-null params. The publishable key is read from
        // the provider at this moment rather than stored.
        paymentMethodMetadata.T()?.let { params ->
            challengeLauncher.prepare(
                params = params,
                publishableKey = publishableKeyProvider(),
                hosts = challengeHosts,
            )
        }
    }

    override fun e(
        activityHost: ActivityHost,
        callback: (PassiveChallengeActivityResult) -> Unit,
    ): ActivityResultLauncher<PassiveChallengeActivityContract.Args> {
        // The challenge launcher is registered with the same host before the activity result
        // launcher is created; h unregisters it later.
        challengeLauncher.register(activityHost)

        return activityHost.registerForActivityResult(
            PassiveChallengeActivityContract(),
            callback,
        )
    }

    fun isEligible(
        option: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
    ): Boolean {
        // Without passive challenge params in the args there is nothing to launch, so the option
        // is ineligible whatever the checker says.
        val passiveParams = args.e().T()
        if (passiveParams == null) {
            return false
        }

        // Both conditions must hold: the eligibility checker must accept the option, and the flag
        // read from its challenge state through f must be false.
        return eligibilityChecker.canHandle(
            confirmationOption = option,
        ) && !option.z2().f()
    }

    private fun withRadarOptions(
        option: PaymentMethodConfirmationOption,
        invisibleToken: String?,
    ): PaymentMethodConfirmationOption {
        // Example: a New option that already has radar options, given token "t", gets those
        // options copied with invisibleRecaptchaToken set to "t". With no existing radar options
        // it gets RadarOptions("t", null). With a null token its radar options are kept as they
        // were.
        return when (option) {
            is PaymentMethodConfirmationOption.New -> {
                option.b(
                    createParams = option.c().e(
                        radarOptions = invisibleToken?.let { token ->
                            option.c().k()?.b(invisibleRecaptchaToken = token)
                                ?: RadarOptions(token, null)
                        } ?: option.c().k()
                    ),
                    challengeState = option.z2().b(
                        passiveCaptchaExecuted = true
                    )
                )
            }
            is PaymentMethodConfirmationOption.Saved -> {
                // Saved options keep their params unchanged; the token, even a null one, goes into
                // the challenge state instead.
                option.b(
                    challengeState = option.z2().b(
                        passiveInvisibleRecaptchaToken = invisibleToken,
                        passiveCaptchaExecuted = true
                    )
                )
            }
        }
    }

    override fun c(
        confirmationOption: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
        key: PassiveChallengeActivityContract.Args,
        result: PassiveChallengeActivityResult,
    ): com.stripe.android.paymentelement.confirmation.a.b {
        // Delegates to buildResult, passing every argument through unchanged.
        return buildResult(
            confirmationOption = confirmationOption,
            args = args,
            key = key,
            result = result,
        )
    }

    fun confirmPassive(
        option: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
    ): com.stripe.android.paymentelement.confirmation.a.a<PassiveChallengeActivityContract.Args> {
        // Each call reads the publishable key again and combines it with the params from the args
        // and the configured hosts.
        return args.e().T()?.let { params ->
            com.stripe.android.paymentelement.confirmation.a.a.c(
                PassiveChallengeActivityContract.Args(
                    params,
                    publishableKeyProvider(),
                    challengeHosts,
                ),
                false
            )
        } ?: run {
            // Missing params are reported to analytics as a StripeException wrapping this
            // exception. They are then returned as an error result with the same message instead
            // of being thrown.
            val exception = IllegalArgumentException("Passive challenge params are null")

            analyticsReporter.report(
                event = AnalyticsReporter.ErrorEvent.INTENT_CONFIRMATION_HANDLER_PASSIVE_CHALLENGE_PARAMS_NULL,
                error = StripeException.b(exception)
            )

            com.stripe.android.paymentelement.confirmation.a.a.b(
                exception,
                ResolvableStrings.from("Passive challenge params are null"),
                ConfirmationHandler.b.b.a.d
            )
        }
    }

    fun buildResult(
        confirmationOption: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
        key: PassiveChallengeActivityContract.Args,
        result: PassiveChallengeActivityResult,
    ): com.stripe.android.paymentelement.confirmation.a.b {
        // Both branches return the updated option with the original args through a.b.c, so a
        // failed challenge does not stop confirmation. A failure only leaves out the token, while
        // the captcha is still marked as executed.
        when (result) {
            is PassiveChallengeActivityResult.Failed -> {
                return com.stripe.android.paymentelement.confirmation.a.b.c(
                    withRadarOptions(
                        option = confirmationOption,
                        invisibleToken = null
                    ),
                    args
                )
            }
            is PassiveChallengeActivityResult.Success -> {
                return com.stripe.android.paymentelement.confirmation.a.b.c(
                    withRadarOptions(
                        option = confirmationOption,
                        invisibleToken = result.c()
                    ),
                    args
                )
            }
        }
    }

    override fun d(
        launcher: ActivityResultLauncher<PassiveChallengeActivityContract.Args>,
        args: PassiveChallengeActivityContract.Args,
        confirmationOption: PaymentMethodConfirmationOption,
        arguments: ConfirmationHandler.Args,
    ) {
        launchChallenge(
            passiveCaptchaLauncher = launcher,
            passiveCaptchaParams = args,
            confirmationOption = confirmationOption,
            args = arguments,
        )
    }

    override fun h(launcher: ActivityResultLauncher<PassiveChallengeActivityContract.Args>) {
        // The challenge launcher is unregistered before the base class handles the activity result
        // launcher, which undoes the registration made in e.
        challengeLauncher.unregister()
        super.h(launcher)
    }

    fun launchChallenge(
        passiveCaptchaLauncher: ActivityResultLauncher<PassiveChallengeActivityContract.Args>,
        passiveCaptchaParams: PassiveChallengeActivityContract.Args,
        confirmationOption: PaymentMethodConfirmationOption,
        args: ConfirmationHandler.Args,
    ) {
        passiveCaptchaLauncher.launch(passiveCaptchaParams)
    }
}
