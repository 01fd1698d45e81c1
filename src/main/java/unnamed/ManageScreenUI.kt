/*
 * Shows the saved payment methods as a list driven by the interactor's state. Each click becomes a
 * Select or a Remove action, depending on whether removal mode is on. In removal mode, each row
 * also shows a removal label.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.stripe.android.paymentsheet.c

@Composable
internal fun ManageScreenUI(interactor: ManageScreenInteractor) {
    // Collecting the state flow recomposes the list each time the interactor emits a new state.
    val state by interactor.state.collectAsState()

    Column(
        modifier = Modifier
            .padding(SheetTheme.contentPadding())
            .testTag("manage_screen_saved_pms_list"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Every row stays enabled, and a row is marked selected when it equals
        // selectedPaymentMethod.
        state.paymentMethods.forEach { paymentMethod ->
            PaymentMethodListItem(
                paymentMethod = paymentMethod,
                brand = state.brand,
                enabled = true,
                selected = paymentMethod == state.selectedPaymentMethod,
                onClick = {
                    handleItemClick(
                        isRemoving = state.isRemoving,
                        onSelect = {
                            interactor.onAction(ManageScreenInteractor.ManageScreenAction.Select(paymentMethod))
                        },
                        onRemove = {
                            interactor.onAction(ManageScreenInteractor.ManageScreenAction.Remove(paymentMethod))
                        },
                    )
                },
            ) {
                TrailingContent(paymentMethod, state.isRemoving)
            }
        }
    }
}

@Composable
internal fun TrailingContent(paymentMethod: c, isRemoving: Boolean) {
    // Outside removal mode, no trailing content is drawn.
    if (isRemoving) {
        PaymentMethodRemovalLabel(
            detailedPaymentMethodLabel = paymentMethod.f().b
        )
    }
}

/**
 * Removal mode takes precedence: when isRemoving is true, only onRemove runs, so a row cannot be
 * selected while removing.
 */
internal fun handleItemClick(isRemoving: Boolean, onSelect: () -> Unit, onRemove: () -> Unit) {
    if (isRemoving) {
        onRemove()
        return
    }
    onSelect()
}
