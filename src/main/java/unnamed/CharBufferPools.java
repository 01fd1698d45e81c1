/*
 * Provides one shared pool of 2048-char arrays, either allocating a new array on every borrow or
 * recycling through a pool of capacity 4096, depending on PoolSettings.useSimplePool().
 */
package unnamed;

import io.ktor.utils.io.pool.DefaultPool;
import io.ktor.utils.io.pool.NoPoolImpl;
import io.ktor.utils.io.pool.ObjectPool;

public abstract class CharBufferPools
{
  /**
   * Chosen once at class initialisation, so changing PoolSettings afterwards does not switch the
   * pool kind.
   */
  public static final ObjectPool pool = PoolSettings.useSimplePool()
    ? new NoPoolImpl() {
      @Override
      public char[] borrow() {
        return new char[2048];
      }
    } : new DefaultPool(4096) {
      @Override
      public char[] produceInstance() {
        return new char[2048];
      }
    };
  
  public static final ObjectPool getPool() {
    return pool;
  }
}
