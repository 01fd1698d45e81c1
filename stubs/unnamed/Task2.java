// Stand-in for a library runnable task; only the members the copied code calls.
package unnamed;

public abstract class Task2 implements Runnable {}
