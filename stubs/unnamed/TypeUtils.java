// Stand-in for Retrofit's internal type helpers (Utils); only the members the copied code calls.
package unnamed;

public final class TypeUtils {
    public static java.lang.reflect.Type getParameterUpperBound(int index, java.lang.reflect.ParameterizedType type) {
        java.lang.reflect.Type t = type.getActualTypeArguments()[index];
        return t instanceof java.lang.reflect.WildcardType ? ((java.lang.reflect.WildcardType) t).getUpperBounds()[0] : t;
    }
    public static Class<?> getRawType(java.lang.reflect.Type type) { return com.google.common.reflect.TypeToken.of(type).getRawType(); }
}
