// Stand-in for RxJava's Scheduler as the copy calls it (schedule a task directly); only the members the copied code calls.
package unnamed;

public interface Scheduler2 {
    void schedule(Runnable task);
}
