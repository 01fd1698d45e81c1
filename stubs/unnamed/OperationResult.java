// Stand-in for a library operation result, not in the first commit; only the members the copied code calls.
package unnamed;

public class OperationResult {
    public Throwable getError() { return null; }
}
