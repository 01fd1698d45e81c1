// Stand-in for ktor-io's pooling switch (an internal of io.ktor.utils.io, no public counterpart), written from its caller
// CharBufferPools: pooling is on unless the system property io.ktor.utils.io.pool.nopool is "true".
package unnamed;

public final class PoolSettings {
    public static boolean useSimplePool() {
        return Boolean.getBoolean("io.ktor.utils.io.pool.nopool");
    }
}
