/*
 * Turns optional saved billing details into a configured billing form, plus a standalone name
 * controller in one mode, and exposes the user's entries as a single flow of BillingFieldValues.
 * Construction seeds initial values from the details, builds the form config and its controller,
 * then combines the name source, the form's field values and the hidden identifiers.
 * collectionMode decides whether the name comes from the standalone controller, from the form, or
 * from nowhere.
 */
package unnamed

import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.ui.core.BillingDetailsCollectionConfiguration
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.i0
import com.stripe.android.uicore.elements.m0
import com.stripe.android.uicore.elements.z
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class BillingDetailsFormController(
    details: PaymentMethod.BillingDetails?,
    collectionConfiguration: PaymentSheet.BillingDetailsCollectionConfiguration.a,
    private val collectionMode: BillingDetailsCollectionMode,
    val emailIncluded: Boolean,
    val phoneIncluded: Boolean,
    extraAllowedCountries: Set<IdentifierSpec>,
) {
    
    /**
     * Created only in OutsideBillingDetailsForm mode and seeded with details?.d; in every other
     * mode this is null.
     */
    val nameController = if (collectionMode == BillingDetailsCollectionMode.OutsideBillingDetailsForm) {
        m0(
            IdentifierSpec.r(),
            z.i.a(details?.d),
        )
    } else {
        null
    }

    /**
     * The first BillingDetailsCollectionConfiguration flag is true only in InBillingDetailsForm
     * mode, the same mode in which buildInitialValues seeds the name entry.
     */
    val formConfig = FormConfig(
        identifier = IdentifierSpec.d(),
        initialValues = buildInitialValues(details),
        showAlternativeAddFormFlow = extraAllowedCountries,
        newMandate = null,
        valuesToMirrorOnError = null,
        updateOnDupe = null,
        billingConfig = BillingDetailsCollectionConfiguration(
            collectionMode == BillingDetailsCollectionMode.InBillingDetailsForm,
            emailIncluded,
            phoneIncluded,
            when (collectionConfiguration) {
                PaymentSheet.BillingDetailsCollectionConfiguration.a.Automatic ->
                    BillingDetailsCollectionConfiguration.a.Automatic
                PaymentSheet.BillingDetailsCollectionConfiguration.a.Never ->
                    BillingDetailsCollectionConfiguration.a.Never
                PaymentSheet.BillingDetailsCollectionConfiguration.a.Full ->
                    BillingDetailsCollectionConfiguration.a.Full
            },
        ),
        cardBrandFilter = false,
    )

    val formController = i0.f.a(
        formConfig,
        TextResources.fromResource(StringResources.billingDetailsLabel),
    )

    val formState = formConfig.hiddenIdentifiers()

    /**
     * Declared after nameController, formConfig and formState because property initializers run in
     * order and buildFieldValuesFlow reads all three; placed earlier, it would read them before
     * they are set.
     */
    val fieldValuesFlow = buildFieldValuesFlow()

    private fun buildFieldValuesFlow(): Flow<BillingFieldValues> {
        // combine emits only after each source has emitted once, so without a name controller a
        // single empty list stands in and the other two flows are not held back; flowOn runs this
        // combination on Dispatchers.Default without changing the collector's context.
        return combine(
            nameController?.f() ?: flowOf(emptyList()),
            formConfig.fieldValues(),
            formState,
        ) { nameFields, fields, hiddenIdentifiers ->
            BillingFieldValues(
                when (collectionMode) {
                    // Disabled always yields a null name; InBillingDetailsForm reads it from the
                    // form and respects the hidden set; OutsideBillingDetailsForm takes the first
                    // matching pair from the standalone controller and ignores the hidden set.
                    BillingDetailsCollectionMode.Disabled -> null
                    BillingDetailsCollectionMode.InBillingDetailsForm -> findFieldValue(
                        fields,
                        IdentifierSpec.r(),
                        hiddenIdentifiers
                    )
                    BillingDetailsCollectionMode.OutsideBillingDetailsForm -> nameFields.firstOrNull {
                        it.first == IdentifierSpec.r()
                    }?.second
                },
                findFieldValue(fields, IdentifierSpec.n(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.t(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.p(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.q(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.k(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.v(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.B(), hiddenIdentifiers),
                findFieldValue(fields, IdentifierSpec.l(), hiddenIdentifiers),
            )
        }.flowOn(Dispatchers.Default)
    }

    private fun buildInitialValues(
        details: PaymentMethod.BillingDetails?,
    ): Map<IdentifierSpec, String?> {
        val address = details?.b

        // The name is seeded only in InBillingDetailsForm mode, and email and phone only when
        // included, while the six address entries are always present. For example, null details
        // with only email included give the six address keys plus the emailEntry key, all mapped
        // to null.
        val nameEntry = (IdentifierSpec.r() to details?.d)
            .takeIf { collectionMode == BillingDetailsCollectionMode.InBillingDetailsForm }
        val addressEntries = listOf(
            IdentifierSpec.p() to address?.e(),
            IdentifierSpec.q() to address?.f(),
            IdentifierSpec.B() to address?.h(),
            IdentifierSpec.k() to address?.c(),
            IdentifierSpec.l() to address?.d(),
            IdentifierSpec.v() to address?.g(),
        )
        val emailEntry = (IdentifierSpec.n() to details?.c).takeIf { emailIncluded }
        val phoneEntry = (IdentifierSpec.t() to details?.e).takeIf { phoneIncluded }

        return listOfNotNull(nameEntry, *addressEntries.toTypedArray(), emailEntry, phoneEntry).toMap()
    }

    /**
     * Returns null both when the identifier is hidden and when no pair in fields carries it;
     * otherwise it returns the value of the first matching pair.
     */
    private fun findFieldValue(
        fields: List<Pair<IdentifierSpec, FieldValue>>,
        identifier: IdentifierSpec,
        hiddenIdentifiers: Set<IdentifierSpec>,
    ): FieldValue? = if (hiddenIdentifiers.contains(identifier)) {
        null
    } else {
        fields.firstOrNull { it.first == identifier }?.second
    }
}
