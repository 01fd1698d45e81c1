// Stand-in for androidx.navigation's built-in NavType.LongType (navigation is not served): parses a long, decimal or 0x hex, with an optional L suffix.
package unnamed;

public final class NavArgumentType {
    public static final NavArgumentType LONG = new NavArgumentType();

    private NavArgumentType() {}

    public Long parseDefault(String value) {
        String digits = value.endsWith("L") ? value.substring(0, value.length() - 1) : value;
        return digits.startsWith("0x") ? Long.parseLong(digits.substring(2), 16) : Long.parseLong(digits);
    }
}
