package unnamed;

public abstract class CharBufferPools
{
  /**
   * Both pools yield 2048-char arrays; PoolSettings picks the pool once, at class load.
   */
  public static final ObjectPool pool = PoolSettings.useSimplePool()
    ? new SimplePool() {
      @Override
      public char[] borrow() {
        return new char[2048];
      }
    } : new CapacityPool(4096) {
      @Override
      public char[] createInstance() {
        return new char[2048];
      }
    };
  
  public static final ObjectPool getPool() {
    return pool;
  }
}
