/*
 * Defines an ACH form contract: observers read State from the state flow, user actions enter
 * through dispatch as FormEvent values, and close ends use of the interactor.
 */
package unnamed

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import kotlinx.coroutines.flow.StateFlow

internal interface AchFormInteractor {
    data class State
    internal constructor(
        val selectedPaymentMethodCode: String,
        val isProcessing: Boolean,
        val isValidating: Boolean,
        val usBankAccountFormArguments: USBankAccountFormArguments,
        val formArguments: FormArguments,
        val formElements: List<FormElement>,
        val headerInformation: HeaderInformation?
    ) {
        // Built once per State: onEach writes this state's isValidating into every element and
        // returns the same list, so elements shared between states carry the flag of the most
        // recently built State.
        val formElementsView: List<FormElement> = formElements.onEach { element: FormElement ->
            element.isValidating = isValidating
        }
    }

    sealed interface FormEvent {
        data object FieldInteraction : FormEvent
        data class FormFieldValuesChanged internal constructor(val formValues: FormValues?) : FormEvent
    }

    fun isAvailable(): Boolean

    val state: StateFlow<State>

    fun dispatch(event: FormEvent)

    fun close()
}
