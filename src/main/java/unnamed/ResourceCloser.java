/*
 * Releases many kinds of resources through one entry point, choosing close, recycle or release by
 * runtime type and handing executors and unrecognised types to other closers. The AutoCloseable
 * test runs first, so on platform versions where the Android types implement AutoCloseable, close
 * is used for them. A null resource matches no instanceof test and goes to FallbackCloser. Any
 * Throwable raised while releasing reaches the caller.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceCloser{
  public static void closeQuietly(Object resource) {
    try {
      if (resource instanceof AutoCloseable) {
        ((AutoCloseable) resource).close();
      } else if (resource instanceof ExecutorService) {
        ExecutorCloser.close((ExecutorService) resource);
      } else if (resource instanceof TypedArray) {
        ((TypedArray) resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) resource).release();
      } else if (resource instanceof MediaDrm) {
        ((MediaDrm) resource).release();
      } else {
        FallbackCloser.close(resource);
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
