/*
 * Presents a billing-details form and turns its edits into sheet results. It keeps two state
 * flows: form state, which exists only when initial params are given, and sheet state, which
 * starts as null. The view state is derived from form state together with a form controller that
 * is built once. An init-time coroutine joins form and sheet state and sends each computed result,
 * null or not, to onResult. Actions sent through dispatch only rewrite these two flows or call
 * into the controller.
 */
package unnamed

import com.stripe.android.paymentsheet.PaymentSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class BillingDetailsPresenter(
    private val host: PresenterHost,
    private val configuration: PaymentSheet.BillingDetailsCollectionConfiguration,
    private val initialParams: InitialParams?,
    private val hideWhenUnchanged: Boolean,
    private val scope: CoroutineScope,
    private val onValueChanged: (Any?) -> Unit,
    private val onResult: (SheetResult?) -> Unit
) : Presenter {

    /**
     * Null whenever initialParams is null, so every later `old?.copy` update leaves it null.
     */
    private val formState = StateFlowFactory.create(initialParams?.let(::initialFormState))
    private val sheetState = StateFlowFactory.create<SheetState?>(null)

    /**
     * Must be built before `state` below, because the initial view state reads it during
     * construction.
     */
    private val formController = buildFormController()

    override val state = formState
        .transformLatest { viewState(it, formController) }
        .stateIn(scope, StartPolicy.standard, viewState(formState.value, formController))

    init {
        // Each joined form/sheet pair is mapped by sheetResult, and onResult receives null results
        // as well as built ones.
        scope.launchMain(CoroutineDispatchers.main) {
            formState.zipWith(sheetState) { form, sheet ->
                sheetResult(form, sheet)
            }.collectWith { onResult(it) }
        }
    }

    override fun dispatch(action: Presenter.Action) = when (action) {
        is Presenter.Action.BillingChanged -> billingChanged(action.billingDetails)
        is Presenter.Action.CountryChanged -> countryChanged(action.country)
        is Presenter.Action.SheetChanged -> sheetChanged(action.sheetInput)
        is Presenter.Action.FieldsEdited -> fieldsEdited()
    }

    private fun initialFormState(params: InitialParams) = FormState(
        billingDetails = billingDetails(params),
        addressDetails = addressDetails(params)
    )

    private fun buildFormController(): BillingDetailsFormController? {
        val collectionMode = configuration.c()
        // A null initialParams counts as address-enabled, so only the Never mode or an explicit
        // false stops collection.
        val shouldCollect = (initialParams?.addressEnabled ?: true) &&
            collectionMode != PaymentSheet.BillingDetailsCollectionConfiguration.a.Never
        val shouldDisplay =
            configuration.i()
                || configuration.g()
                || configuration.j()

        // With no controller, viewState passes null and fieldsEdited skips its controller calls.
        if (!shouldCollect && !shouldDisplay) return null

        return BillingDetailsFormController(
            prefilledValues = host.billingDetails,
            collectionMode = collectionMode,
            formMode = when {
                // i() with initialParams gives OutsideBillingDetailsForm, i() alone gives
                // InBillingDetailsForm, and anything else gives Disabled.
                configuration.i() && initialParams != null ->
                    BillingFormMode.OutsideBillingDetailsForm
                configuration.i() ->
                    BillingFormMode.InBillingDetailsForm
                else ->
                    BillingFormMode.Disabled
            },
            includeEmail = configuration.g(),
            includePhone = configuration.j(),
            attachDefaultsToPaymentMethod = configuration.d()
        )
    }

    private fun billingDetails(params: InitialParams) = Logs.billingDetailsOf(host, params.source)

    private fun addressDetails(params: InitialParams) =
        AddressDetailsFactory.create(host, params.addressEnabled)

    /**
     * Order matters here: the unchanged-and-hidden case is checked first, then completeness and
     * validity. Example: form null, sheet null and hideWhenUnchanged false skip both null branches
     * and call build(null, null).
     */
    private fun sheetResult(form: FormState?, sheet: SheetState?) = when {
        !isFormDirty(form) && !isSheetValid(sheet) && hideWhenUnchanged -> null
        (form != null && !form.isComplete()) ||
            (sheet != null && !sheet.isValid(configuration)) -> null
        else -> ResultBuilder.build(form, sheet)
    }

    /**
     * Despite its name, this is true only when a sheet exists and reports changes against
     * host.billingDetails.
     */
    private fun isSheetValid(sheet: SheetState?) =
        sheet != null && sheet.hasChanges(host.billingDetails, configuration)

    /**
     * Recomputes the initial billing details from initialParams on every call instead of caching
     * them.
     */
    private fun isFormDirty(form: FormState?) =
        initialParams != null && (
            form != null &&
                form.hasChanges(
                    host = host,
                    initialBillingDetails = billingDetails(initialParams)
                )
            )

    private fun sheetChanged(sheetInput: SheetInput) {
        sheetState.value = SheetState(sheetInput)
    }

    private fun billingChanged(billingDetails: BillingDetailsData) {
        // Without initialParams there is no form, so billing changes are ignored entirely.
        if (initialParams != null) {
            // Compared against the current view state before formState is updated, so a repeat of
            // the shown details does not fire onValueChanged.
            if (billingDetails != state.value.sheetInfo?.billingDetails) {
                onValueChanged(billingDetails.value)
            }

            formState.update { old ->
                old?.copy(billingDetails = billingDetails)
            }
        }
    }

    private fun countryChanged(country: String) {
        if (initialParams != null) {
            formState.update { old ->
                old?.copy(
                    addressDetails = old.addressDetails.withCountry(country)
                )
            }
        }
    }

    /**
     * Unlike the other handlers, this one does not check initialParams: the form update is a no-op
     * when form state is null, but the controllers are still called.
     */
    private fun fieldsEdited() {
        formState.update { old ->
            old?.copy(
                addressDetails = old.addressDetails.markAllEdited()
            )
        }
        formController?.also { controller ->
            controller.nameController?.d(true)
            controller.formController.d(true)
        }
    }

    private fun viewState(form: FormState?, controller: BillingDetailsFormController?) = Presenter.ViewState(
        paymentMethodMetadata = host,
        selection = ArgsUtils.selectionFor(host, true),
        sheetInfo = when {
            // sheetInfo is filled only when initial params and form state both exist; otherwise it
            // is null.
            initialParams != null && form != null -> Presenter.SheetInfo(
                billingDetails = form.billingDetails,
                collectionConfiguration = initialParams.collectionConfiguration,
                countryCode = Logs.countryCodeOf(host, initialParams.source),
                addressDetails = form.addressDetails
            )
            else -> null
        },
        formController = controller
    )

    /**
     * Passes paymentMethodMetadata through as the presenter's host.
     */
    class PresenterFactory : Presenter.Factory {
        override fun create(
            scope: CoroutineScope,
            initialParams: InitialParams?,
            hideWhenUnchanged: Boolean,
            paymentMethodMetadata: PresenterHost,
            configuration: PaymentSheet.BillingDetailsCollectionConfiguration,
            onValueChanged: (Any?) -> Unit,
            onResult: (SheetResult?) -> Unit
        ): Presenter = BillingDetailsPresenter(
            host = paymentMethodMetadata,
            configuration = configuration,
            initialParams = initialParams,
            hideWhenUnchanged = hideWhenUnchanged,
            scope = scope,
            onValueChanged = onValueChanged,
            onResult = onResult
        )
    }
}
