// Stand-in for a library component over an executor; only the members the copied code calls.
package unnamed;

public class ExecutorComponent implements ComponentSource.Entry {
    public ExecutorComponent(java.util.concurrent.Executor executor) {}
}
