/*
 * Creates coroutine mutexes and exposes two named marker symbols, for no owner and for an owner
 * already holding the lock.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public abstract class MutexKt {

  public static final Bracketed noOwner = new Bracketed("NO_OWNER");

  public static final Bracketed alreadyLockedByOwner = new Bracketed("ALREADY_LOCKED_BY_OWNER");

  public static final Mutex createMutex(boolean locked) {
    return kotlinx.coroutines.sync.MutexKt.Mutex(locked);
  }

  /**
   * Bit 0 of mask marks locked as omitted, forcing it to false: mask 1 with locked true gives an
   * unlocked mutex. The marker is ignored.
   */
  public static Mutex createMutexDefault(boolean locked, int mask, Object marker) {
    if ((mask & 1) != 0) {
      locked = false;
    }
    return createMutex(locked);
  }

  public static final Bracketed getNoOwner() {
    return noOwner;
  }

  public static final Bracketed getAlreadyLockedByOwner() {
    return alreadyLockedByOwner;
  }
}
