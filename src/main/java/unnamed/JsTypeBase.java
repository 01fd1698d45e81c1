/*
 * Base for script objects, with a lookup of a JS type's binding in a scope by its type name.
 */
package unnamed;

public abstract class JsTypeBase extends ScriptObjectBase {
    private static final long serialVersionUID = -4648046356662472260L;

    public static ScriptScope withTypeName(ScriptScope scope, JsType type) {
        // The enum name is the lookup key, except GeneratorFunction, which uses
        // "__GeneratorFunction".
        return ScriptObjects.lookup(scope, type == JsType.GeneratorFunction ? "__GeneratorFunction" : type.name());
    }

    public enum JsType {
        Object,
        Array,
        Function,
        String,
        Number,
        Boolean,
        RegExp,
        Error,
        Symbol,
        GeneratorFunction,
        BigInt
    }
}
