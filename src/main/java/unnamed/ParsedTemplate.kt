/*
 * A JSON template holding eight untyped Field values named action, background, color, alpha,
 * endOffset, fontSize, fontSizeUnit and fontWeight, which it can serialize back to JSON.
 * Serialization goes through the built-in parser component with the shared built-in parsing
 * context. The JSON-reading constructor fills every field with a null field and then throws
 * UnsupportedOperationException. PARSER calls that constructor, so building an instance from JSON
 * by either path throws.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

internal class ParsedTemplate(
    val action: Field<Any?>,
    val background: Field<Any?>,
    val color: Field<Any?>,
    val alpha: Field<Any?>,
    val endOffset: Field<Any?>,
    val fontSize: Field<Any?>,
    val fontSizeUnit: Field<Any?>,
    val fontWeight: Field<Any?>,
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    constructor(
        env: ParsingEnvironment,
        parent: ParsedTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
    ) {
        // Delegation to the primary constructor runs first, so the null fields are created before
        // this throw happens.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        val PARSER: (ParsingEnvironment, JSONObject) -> ParsedTemplate = { env, it ->
            ParsedTemplate(env, json = it)
        }
    }

    override fun writeToJSON(): JSONObject {
        // Serializes this template through the serialize call reached via
        // builtInParserComponent.L().value, passing builtInParsingContext.
        return builtInParserComponent.L().value.serialize(builtInParsingContext, this)
    }

}
