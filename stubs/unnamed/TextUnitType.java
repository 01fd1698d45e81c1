// Stand-in for Compose's TextUnitType value-class helpers (equals-impl0, toString-impl), which Java cannot name.
package unnamed;

public final class TextUnitType {
    private TextUnitType() {}

    public static boolean isSame(long first, long second) {
        return first == second;
    }

    /** The type's name as Compose prints it (Unspecified, Sp, Em). */
    public static String typeName(long type) {
        try {
            return (String) androidx.compose.ui.unit.TextUnitType.class.getMethod("toString-impl", long.class).invoke(null, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
