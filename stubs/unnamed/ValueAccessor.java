// Stand-in for Compose runtime's LongState as the copied code names it (readLong is getLongValue).
package unnamed;

public interface ValueAccessor {
    long readLong();
}
