/*
 * Holds the four parts of a stroke template (unit, width, color, shape), each wrapped in Field so
 * a value can be absent, and turns the template back into JSON through the built-in parser
 * component.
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

class DivStrokeTemplate(
    val unit: Field<Expression<SizeUnit>>,
    val width: Field<Expression<Double>>,
    val color: Field<Expression<Int?>>,
    val shape: Field<DivShapeTemplate>
) : JSONSerializable, JsonTemplate<DivStroke> {

    /**
     * Delegates with null fields for all four members, then always throws
     * UnsupportedOperationException, so this path never yields an instance.
     */
    constructor(
        env: ParsingEnvironment,
        parent: DivStrokeTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false),
        Field.nullField(false)
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    /**
     * Serialization is not done here: the serializer from the shared parser component receives
     * this template together with the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.D7().value.serialize(
        context = builtInParsingContext,
        value = this
    )

    companion object {
        @JvmField val TEMPLATE: DivTemplates.ResolverHolder = DivTemplates.ResolverHolder(ValidatorProvider())

        // Fallbacks for a stroke that gives no unit or width: dp units and a width of 1.0.
        @JvmField val DEFAULT_UNIT: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)

        @JvmField val DEFAULT_WIDTH: Expression<Double> = Expression.constant(1.0)

        @JvmField val CREATOR: Function2<ParsingEnvironment, JSONObject, DivStrokeTemplate> = { env: ParsingEnvironment, json: JSONObject ->
            DivStrokeTemplate(
                env = env,
                json = json
            )
        }
    }
}
