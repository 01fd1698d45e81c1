// Stand-in for a library completion handle, not in the first commit; only the members the copied code calls.
package unnamed;

public class Completion {
    public void await(int timeout, java.util.concurrent.TimeUnit unit) {}
}
