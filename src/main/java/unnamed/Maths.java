/*
 * maxOfInts folds Math.max over the varargs and returns value alone when none follow.
 * maxOfComparables keeps the first argument on ties, for example when compareTo returns 0.
 */
package unnamed;

public class Maths extends MathsBase {
    public static int maxOfInts(int value, int... others) {
        // null check
        others.getClass();
        for (int other : others) {
            value = Math.max(value, other);
        }
        return value;
    }

    public static Comparable maxOfComparables(Comparable a, Comparable b) {
        // null checks
        a.getClass();
        b.getClass();
        return a.compareTo(b) >= 0 ? a : b;
    }
}
