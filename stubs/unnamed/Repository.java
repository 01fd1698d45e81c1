// Stand-in for a library persistent store repository; only the members the copied code calls.
package unnamed;

public final class Repository {
    public interface Config {
        void start();
    }
}
