/*
 * Wraps an observable through WrapperBase; of marks it as not a cold source, and submit hands a
 * value to process.
 */
package unnamed;

public class Wrapper extends WrapperBase {

    public Wrapper(Object observable, boolean coldSource) {
        super(observable, coldSource);
    }

    public static Wrapper of(Object observable) {
        return new Wrapper(observable, false);
    }

    public void submit(Object observable) {
        process(observable);
    }
}
