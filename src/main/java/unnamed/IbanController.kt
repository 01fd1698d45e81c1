/*
 * Drives an IBAN text field: getDisplayText cleans typed text, formatIban groups the shown text in
 * fours, and toInputState validates the raw value. Validation runs in a fixed order, so the
 * earliest failing check decides the state: blank, digit in the first two characters, fewer than
 * two characters, unknown ISO country, under eight characters, failed mod-97 checksum, then
 * exactly 34 characters versus shorter.
 */
package unnamed

import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.uicore.elements.q0
import java.math.BigInteger
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This is the controller used to specify and display a text field for an IBAN number.
 */
internal class IbanController : TextFieldController {
    override val optional: Boolean = false
    override val keyboardType = KeyboardTypeValue.alphanumeric
    override val label: ResolvableString =
        ResolvableStrings.resolvableString(IbanStrings.label)
    override val capitalization = CapitalizationValue.characters
    override val debugLabel = "iban"
    override val fieldState = MutableStateFlow<q0.c?>(q0.c(IconResources.fieldIcon, null, true))
    override val visualTransformation = VisualTransformer { formatIban(it) }
    override val loading: StateFlow<Boolean> = MutableStateFlow(false)

    override fun convertFromRaw(rawValue: String): String = rawValue

    override fun convertToRaw(displayName: String): String = displayName

    /**
     * Drops every character outside VALID_CHARS before truncating, so for example "de 89-37"
     * becomes "DE8937".
     */
    override fun getDisplayText(rawTextInput: String): String {
        val stringBuilder = StringBuilder()
        var index = 0

        while (index < rawTextInput.length) {
            val cur = rawTextInput[index]

            if (cur in VALID_CHARS) {
                stringBuilder.append(cur)
            }
            index++
        }
        // Keep at most 34 characters, upper-cased
        return stringBuilder.toString().take(34).uppercase(Locale.ROOT)
    }

    override fun toInputState(rawText: String): FieldInputState {
        if (rawText.isBlank()) {
            return com.stripe.android.uicore.elements.r0.a.b
        }
        val checkCountry = rawText.take(2).uppercase(Locale.ROOT)

        // Digits are checked before length, so a lone "1" reports the country-code error rather
        // than incomplete.
        checkCountry.forEach { cur ->
            if (cur.isDigit()) {
                return com.stripe.android.uicore.elements.r0.c(
                    IbanStrings.digitInCountryCode
                )
            }
        }

        if (checkCountry.length < 2) {
            return com.stripe.android.uicore.elements.r0.b(
                IbanStrings.incomplete
            )
        }

        // Locale.getISOCountries returns two-letter upper-case codes, which is why checkCountry
        // was upper-cased first.
        if (checkCountry !in Locale.getISOCountries()) {
            return com.stripe.android.uicore.elements.r0.c(
                IbanStrings.invalidCountry,
                listOf(checkCountry)
            )
        }

        if (rawText.length < 8) {
            return com.stripe.android.uicore.elements.r0.b(
                IbanStrings.incomplete
            )
        }

        if (!isChecksumValid(rawText)) {
            return com.stripe.android.uicore.elements.r0.b(
                CommonStrings.invalid
            )
        }

        // Only a full 34-character value gets s0.a(); any shorter value that passed the checksum
        // gets s0.b.a.
        if (rawText.length == 34) {
            return com.stripe.android.uicore.elements.s0.a()
        }

        return com.stripe.android.uicore.elements.s0.b.a
    }

    fun isChecksumValid(rawText: String): Boolean {
        // Move the first four characters to the end, turn letters into numbers and check the remainder modulo 97
        val rearrange = rawText.takeLast(rawText.length - 4) + rawText.take(4)

        // letterToDigit maps A to 10 through Z to 35; for example "AB12CDEF" is rearranged to
        // "CDEFAB12" and becomes "12131415101112" before the remainder is taken. The BigInteger
        // parse relies on only letters and digits remaining.
        return BigInteger(
            Regex("[A-Z]").replace(rearrange.uppercase(Locale.ROOT)) { letterToDigit(it) }
        ).mod(BigInteger("97")) == BigInteger.ONE
    }

    /**
     * Maps cursor positions between raw text and formatIban's output: original 8 maps to 10, and
     * transformed 10 maps back to 8.
     */
    internal class ScaleAdjuster : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // add 1 spaces for every 4 characters
            return offset + offset / 4
        }

        override fun transformedToOriginal(offset: Int): Int {
            // remove a space for every 5 characters
            return offset - offset / 5
        }
    }

    internal companion object {
        val VALID_CHARS = ('0'..'9') + ('a'..'z') + ('A'..'Z')

        fun formatIban(input: TextInput): TransformedText {
            val out = StringBuilder()

            input.text.forEachIndexed { index, cur ->
                out.append(cur)
                // Adds a space after the characters at indices 3, 7 and so on up to 31; index 33,
                // the last of 34, is never followed by one.
                if (index % 4 == 3 && index < 33) {
                    out.append(" ")
                }
            }
            return TransformedText(
                TextInput(
                    out.toString()
                ),
                ScaleAdjuster()
            )
        }

        fun letterToDigit(result: MatchResult) = (result.value.first().code - 55).toString()
    }
}
