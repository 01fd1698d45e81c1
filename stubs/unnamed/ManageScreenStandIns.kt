// Stand-ins for the Stripe payment sheet's manage screen pieces that ManageScreenUI uses (newer release
// than the served 20.47.3): the interactor with its state and actions, the sheet's content padding, the
// saved-method row and its removal label (plain foundation rows and text here; material is not served).
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.stripe.android.paymentsheet.c
import kotlinx.coroutines.flow.StateFlow

interface ManageScreenInteractor {
    val state: StateFlow<State>

    fun onAction(action: ManageScreenAction)

    data class State(
        val paymentMethods: List<c>,
        val brand: Any?,
        val selectedPaymentMethod: c?,
        val isRemoving: Boolean,
    )

    sealed interface ManageScreenAction {
        data class Select(val paymentMethod: c) : ManageScreenAction
        data class Remove(val paymentMethod: c) : ManageScreenAction
    }
}

object SheetTheme {
    fun contentPadding(): PaddingValues = PaddingValues(horizontal = 20.dp)
}

/** One saved payment method: its detailed label, then trailingContent; a tap runs onClick when enabled. */
@Composable
fun PaymentMethodListItem(
    paymentMethod: c,
    @Suppress("UNUSED_PARAMETER") brand: Any?,
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    Row(modifier = Modifier.selectable(selected = selected, enabled = enabled, onClick = onClick)) {
        BasicText(paymentMethod.f().b ?: "")
        trailingContent()
    }
}

@Composable
fun PaymentMethodRemovalLabel(detailedPaymentMethodLabel: String?) {
    BasicText(detailedPaymentMethodLabel ?: "")
}
