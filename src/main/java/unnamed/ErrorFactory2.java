/*
 * createIncompatibleError always throws, so its declared return value is never produced.
 */
package unnamed;

public abstract class ErrorFactory2 {

    public static IncompatibleClassChangeError createIncompatibleError() {
        throw new IncompatibleClassChangeError();
    }
}
