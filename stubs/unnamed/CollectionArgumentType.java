// Stand-in for androidx.navigation's NavType.CollectionNavType (navigation is not served), written from its subclass: a list-valued argument type.
package unnamed;

import android.os.Bundle;
import java.util.List;

/**
 * Unlike navigation's CollectionNavType, this stub does not extend NavType and so is not a NavType
 * itself.
 */
public abstract class CollectionArgumentType {
    public final boolean isNullableAllowed;

    public CollectionArgumentType(boolean isNullableAllowed) { this.isNullableAllowed = isNullableAllowed; }

    public abstract String typeName();

    public abstract Object parseValue(String value, Object previousValue);

    public abstract void putValue(Bundle bundle, String key, Object value);

    public abstract boolean valueEquals(Object value, Object other);

    public abstract List serializeValue(Object value);

    public abstract Object defaultValue();

    public abstract Object get(Bundle bundle, String key);

    public abstract Object parseDefault(String value);
}
