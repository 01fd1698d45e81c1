// Stand-in for a library function builder, not in the first commit; only the members the copied code calls.
package unnamed;

public class FunctionBuilder extends ConditionBuilder {
    public FunctionBuilder(Object initial) {}
}
