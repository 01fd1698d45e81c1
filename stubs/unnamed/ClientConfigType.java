// Stand-in for ktor 3's TypeInfo(KClass, KType) (io.ktor.util.reflect.TypeInfo; the served ktor 2.3.13 also takes the
// Java reflect Type): the class and, where known, the Kotlin type of a value. Only what the copied code calls.
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class ClientConfigType {
    public final KClass type;
    public final KType kotlinType;

    public ClientConfigType(KClass type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }
}
