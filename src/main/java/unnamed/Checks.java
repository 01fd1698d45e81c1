/*
 * Throws IllegalArgumentException with the given message, so fail never returns normally.
 */
package unnamed;

public final class Checks {
    
    public static void fail( String str ) {
        throw new IllegalArgumentException( str );
    }
}
