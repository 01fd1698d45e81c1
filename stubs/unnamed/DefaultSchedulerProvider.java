// Stand-in for a library default scheduler provider; only the members the copied code calls.
package unnamed;

public final class DefaultSchedulerProvider implements SchedulerProvider {
    public static final Companion Companion = new Companion();
    public static final class Companion { public SchedulerProvider getInstance() { return new DefaultSchedulerProvider(); } }
}
