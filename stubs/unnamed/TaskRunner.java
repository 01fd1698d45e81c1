// Stand-in for a library background task runner; only the members the copied code calls.
package unnamed;

public final class TaskRunner {
    public static void execute(Task2 task) { java.util.concurrent.Executors.newSingleThreadExecutor().execute(task); }
}
