/*
 * Reports whether a type value matches either the primary or the secondary flag from TypeFlag's
 * companion.
 */
package unnamed;

public abstract class TypeFlagUtil {

    public static final boolean isKnownType(int type) {
        TypeFlag.Companion transformUtil = TypeFlag.Companion;
        return TypeFlag.matches(type, transformUtil.primary()) || TypeFlag.matches(type, transformUtil.secondary());
    }
}
