/*
 * Function subtype whose static builder() returns a new FunctionBuilder constructed with null.
 */
package unnamed;

import java.util.function.Function;

public interface BuilderFunction extends Function {

    static FunctionBuilder builder() {
        return new FunctionBuilder(null);
    }

}
