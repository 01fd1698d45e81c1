/*
 * Turns five StateFlows into a single StateFlow holding the list of payment option items.
 * combinedItems recomputes the list through buildItems whenever any source flow changes.
 * buildItems turns a missing state or a missing list into an empty list and works out which
 * selected id to pass. createItems applies the linkEnabled gate and the brand fallback, then hands
 * off to the item builder. A null result anywhere on this path becomes an empty list, so the
 * combined flow never emits null.
 */
package unnamed;

import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata;
import com.stripe.android.model.LinkBrand;
import com.stripe.android.paymentsheet.state.CustomerState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public final class CustomerStateFlows {

    @NotNull
    public final StateFlow<? extends CustomerState> customerState;
    @NotNull
    public final StateFlow<Boolean> isLinkAvailable;
    @NotNull
    public final StateFlow<Boolean> isSaveChecked;
    @NotNull
    public final StateFlow<CustomerMetadata> metadata;
    @NotNull
    public final StateFlow<? extends LinkBrand> linkBrandState;
    @NotNull
    public final Function1 selectionMapper;
    /**
     * This gates both the save-checked flag and the Link-available flag in createItems. When it is
     * false, both flags reach the item builder as false.
     */
    public final boolean linkEnabled;
    /**
     * It is invoked again on every createItems call, so its result is read when the flows combine,
     * not at construction.
     */
    @NotNull
    public final Function0 isAvailable;

    public CustomerStateFlows(@NotNull StateFlow<CustomerMetadata> metadata, @NotNull StateFlow<? extends CustomerState> customerState, @NotNull StateFlow<Boolean> isSaveChecked, @NotNull StateFlow<Boolean> isLinkAvailable, @NotNull StateFlow<? extends LinkBrand> linkBrandState, @NotNull Function1 selectionMapper, boolean linkEnabled, @NotNull Function0 isAvailable) {
        super();
        this.metadata = metadata;
        this.customerState = customerState;
        this.isSaveChecked = isSaveChecked;
        this.isLinkAvailable = isLinkAvailable;
        this.linkBrandState = linkBrandState;
        this.selectionMapper = selectionMapper;
        this.linkEnabled = linkEnabled;
        this.isAvailable = isAvailable;
    }

    public final List createItems(List customerPaymentMethodMetadata, Boolean isLinkAvailable, boolean isSaveChecked, LinkBrand linkBrand, String selectedPaymentMethodId) {
        // A null Link availability returns null instead of a list, and buildItems then substitutes
        // an empty list. Example: with linkEnabled false, a saveChecked of true and an
        // availability of true both pass on as false. A null brand becomes LinkBrand.Link.
        return isLinkAvailable == null ? null : com.stripe.android.paymentsheet.h.a_4.b(customerPaymentMethodMetadata, isSaveChecked && this.linkEnabled, isLinkAvailable && this.linkEnabled, linkBrand == null ? LinkBrand.Link : linkBrand, this.selectionMapper, (Boolean) this.isAvailable.invoke(), selectedPaymentMethodId);
    }

    @NotNull
    public final StateFlow combinedItems() {
        // The flows are passed in a different order from the constructor's parameters, and the
        // lambda's parameters follow that order. Each emission from any of the five uses the
        // latest value of all five.
        return FlowUtils.combineAsStateFlow(customerState, isLinkAvailable, isSaveChecked, this.metadata, linkBrandState,
                (Function5<CustomerState, Boolean, Boolean, CustomerMetadata, LinkBrand, List>) (state, linkAvailable, saveChecked, customerMetadata, brand) -> buildItems(this,
                state, linkAvailable, saveChecked, customerMetadata, brand));
    }

    // Combines the latest values of all flows into the list of payment option items.
    public static List buildItems(CustomerStateFlows flows, CustomerState state, Boolean isLinkAvailable, boolean isSaveChecked, CustomerMetadata metadata, LinkBrand linkBrand) {
        List paymentMethods;
        // A null state and a null list from state.d() both fall back to an empty list, so
        // createItems never receives null here.
        if (state == null || (paymentMethods = state.d()) == null) {
            paymentMethods = CollectionsKt.emptyList();
        }
        // The state's c() value is passed as the selected id only when metadata is non-null and
        // its h() flag is true; otherwise the id is null.
        List items = flows.createItems(paymentMethods, isLinkAvailable, isSaveChecked, linkBrand,
                metadata != null && metadata.h() && state != null ? state.c() : null);
        return items == null ? CollectionsKt.emptyList() : items;
    }
}
