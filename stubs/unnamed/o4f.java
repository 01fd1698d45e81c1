// Stand-in for androidx.navigation's NavType under its obfuscated name (navigation is not served): b() the type name, f() parses a string, h() puts into and a() reads from a Bundle.
package unnamed;

import android.os.Bundle;

public abstract class o4f {
    public final boolean isNullableAllowed;

    public o4f(boolean isNullableAllowed) { this.isNullableAllowed = isNullableAllowed; }

    public abstract String b();

    public abstract Object f(String value);

    public abstract void h(Bundle bundle, String key, Object value);

    public abstract Object a(Bundle bundle, String key);
}
