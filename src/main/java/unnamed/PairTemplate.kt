/*
 * Template holding two boolean expression fields, first and second, whose JSON output comes from a
 * serializer in the built-in parser component. Instances come from the primary constructor,
 * because the JSON constructor throws.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PairTemplate(
    @JvmField val first: Field<Expression<Boolean>>,
    @JvmField val second: Field<Expression<Boolean>>,
) : JSONSerializable, JsonTemplate<PairTemplate> {

    /**
     * Null fields are passed to the primary constructor before the body throws, so this path never
     * returns an instance.
     */
    constructor(
        env: ParsingEnvironment,
        parent: PairTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject,
    ) : this(Field.nullField(false), Field.nullField(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Serialization goes through the shared builtInParsingContext instead of writing the fields by
     * hand.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.K8().value.serialize(
            builtInParsingContext, this
        )
    }

    companion object {
        @JvmField
        val defaultValue: Expression<Boolean> = Expression.Companion.constant(java.lang.Boolean.valueOf(true))

        /**
         * Factory in the CREATOR shape that forwards env and json to the JSON constructor.
         */
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> PairTemplate =
            { env: ParsingEnvironment, it: JSONObject ->
                PairTemplate(
                    env,
                    json = it
                )
            }
    }
}
