/*
 * Turns a JSON object into a PaymentMethod.Card.CardArt, passing any nested "art_image" object to
 * the inner ArtImageParser and reading "program_name" as nullable. A missing or non-object
 * art_image, or one without a url, leaves artImage null while the card art itself is still
 * returned.
 */
package unnamed

import com.stripe.android.model.PaymentMethod

import org.json.JSONObject

class CardArtParser {
    class ArtImageParser {
        fun parseArtImage(json: JSONObject): PaymentMethod.Card.CardArt.ArtImage? {
            // Format is read as non-null, so only a missing url discards the image.
            val formatJson = json.optString(FIELD_FORMAT)
            val urlJson = json.optNullableString(FIELD_URL) ?: return null

            return PaymentMethod.Card.CardArt.ArtImage(
                format = formatJson,
                url = urlJson
            )
        }

        companion object {
            private const val FIELD_FORMAT = "format"
            private const val FIELD_URL = "url"
        }
    }

    fun parseCardArt(json: JSONObject): PaymentMethod.Card.CardArt {
        return PaymentMethod.Card.CardArt(
            artImage = json.optJSONObject(FIELD_ART_IMAGE)?.let {
                ArtImageParser().parseArtImage(it)
            },
            programName = json.optNullableString(FIELD_PROGRAM_NAME)
        )
    }

    companion object {
        private const val FIELD_ART_IMAGE = "art_image"
        private const val FIELD_PROGRAM_NAME = "program_name"
    }
}
