// Stand-in for a library condition with a fixed answer; only the members the copied code calls.
package unnamed;

public final class ConstantCondition extends Condition {
    private final boolean value;
    public ConstantCondition(boolean value) { this.value = value; }
    @Override public boolean evaluate() { return value; }
}
