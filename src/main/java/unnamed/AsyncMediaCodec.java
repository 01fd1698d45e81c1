/*
 * Runs MediaCodec input-buffer queueing and parameter changes on a dedicated HandlerThread instead
 * of the calling thread. Each caller method takes a QueuedOperation from a static pool, fills it
 * and posts it to the handler with a message code that picks the action. handleMessage then
 * performs the codec call on the handler thread and returns the operation to the pool. A
 * RuntimeException from the codec is stored in pendingError and thrown on the caller's next queue,
 * setParameters or throwPendingError call. start() must run before any posting method, because the
 * handler only exists after it.
 */
package unnamed;

import androidx.media3.common.util.ConditionVariable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public class AsyncMediaCodec implements CodecAdapter {
  public final MediaCodec codec;
  public final HandlerThread thread;

  /**
   * Set only by start() and cleared by shutdown(); flush and shutdown do nothing while it is
   * false, and a second start() is a no-op.
   */
  public boolean started;
  public Handler handler;
  public final ConditionVariable conditionVariable;
  /**
   * Static, so one monitor serializes secure queue calls across every instance that takes the
   * locked path in doQueueSecureInputBuffer.
   */
  public static final Object secureLock = new Object();
  public final boolean usesSyncLock;
  /**
   * Holds the first RuntimeException raised on the handler thread until the caller's thread takes
   * it in throwPendingError.
   */
  public final AtomicReference pendingError;
  /**
   * Shared by all instances and guarded by its own monitor, because the caller's thread removes
   * operations while the handler thread adds them back.
   */
  public static final ArrayDeque operationPool = new ArrayDeque();

  public AsyncMediaCodec(MediaCodec mediaCodec, HandlerThread thread, boolean synced) {
    this(mediaCodec, thread, new ConditionVariable(), synced);
  }

  public AsyncMediaCodec(
      MediaCodec mediaCodec,
      HandlerThread thread,
      ConditionVariable objectToLock,
      boolean usesSyncLock) {
    this.codec = mediaCodec;
    this.thread = thread;
    this.conditionVariable = objectToLock;
    this.usesSyncLock = usesSyncLock;
    this.pendingError = new AtomicReference();
  }

  @Override
  public void start() {
    if (!started) {
      thread.start();
      // getLooper waits for the started thread's looper, so thread.start() has to come first; the
      // handler then forwards every message to this object's handleMessage.
      handler = new Handler(this.thread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          AsyncMediaCodec.this.handleMessage(msg);
        }
      };
      started = true;
    }
  }

  public final void handleMessage(Message msg) {
    AsyncMediaCodec.QueuedOperation op = null;
    // Codes 1 and 2 carry a QueuedOperation, 3 is the flush marker and 4 carries a Bundle. Any
    // other code stores an IllegalStateException whose message is the numeric code.
    switch (msg.what) {
      case 1:
        op = (AsyncMediaCodec.QueuedOperation) msg.obj;
        this.doQueueInputBuffer(
            op.index, op.offset, op.size, op.presentationTimeUs, op.flags);
        break;
      case 2:
        op = (AsyncMediaCodec.QueuedOperation) msg.obj;
        this.doQueueSecureInputBuffer(
            op.index, op.offset, op.cryptoInfo, op.presentationTimeUs, op.flags);
        break;
      case 3:
        this.conditionVariable.open();
        break;
      case 4:
        this.doSetParameters((Bundle) msg.obj);
        break;
      default:
        this.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
    }

    // Only codes 1 and 2 set op. Recycling comes after the codec call returns, so a reused
    // operation cannot be overwritten while its values are still being read.
    if (op != null) {
      recycleOperation(op);
    }
  }

  @Override
  public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
    // Checked before posting, so an earlier codec failure surfaces here instead of new work being
    // queued behind it.
    this.throwPendingError();
    QueuedOperation operation = obtainOperation();
    operation.populate(index, offset, size, presentationTimeUs, flags);
    ((Handler) androidx.media3.common.util.Util.castNonNull(this.handler)).obtainMessage(1, operation).sendToTarget();
  }

  @Override
  public void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags) {
    this.throwPendingError();
    QueuedOperation operation = obtainOperation();
    // The secure codec call takes no size argument, so 0 fills the size field; sample layout comes
    // from the crypto info instead.
    operation.populate(index, offset, 0, presentationTimeUs, flags);
    // Values are copied into the operation's own CryptoInfo before the message is posted, so the
    // caller may reuse the holder once this method returns.
    populateCryptoInfo(cryptoInfoHolder, operation.cryptoInfo);
    ((Handler) androidx.media3.common.util.Util.castNonNull(this.handler)).obtainMessage(2, operation).sendToTarget();
  }

  @Override
  public void flush() {
    // Before start() there is no handler to clear or wait on, so flushing is skipped.
    if (this.started) {
      try {
        this.clearPendingAndFlush();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        ErrorRethrower.rethrow(e);
      }
    }

  }

  @Override
  public void setParameters(Bundle params) {
    // The Bundle is posted by reference and applied later on the handler thread.
    this.throwPendingError();
    ((Handler)androidx.media3.common.util.Util.castNonNull(this.handler)).obtainMessage(4, params).sendToTarget();
  }

  @Override
  public void shutdown() {
    if (this.started) {
      // Flushing first discards posted work and waits for any call in progress before the looper
      // is told to quit.
      this.flush();
      this.thread.quit();
    }

    this.started = false;
  }

  @Override
  public void throwPendingError() {
    // getAndSet clears the slot, so each stored error is thrown once.
    RuntimeException error = (RuntimeException)this.pendingError.getAndSet(null);
    if (error != null) {
      throw error;
    }

  }

  public final void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
    try {
      this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    } catch (RuntimeException e) {
      // compareAndSet keeps only the first error; later failures are dropped until
      // throwPendingError clears the slot.
      this.pendingError.compareAndSet(null, e);
    }

  }

  public final void doSetParameters(Bundle params) {
    try {
      this.codec.setParameters(params);
    } catch (RuntimeException e) {
      this.pendingError.compareAndSet(null, e);
    }

  }

  public final void doQueueSecureInputBuffer(int index, int offset, MediaCodec.CryptoInfo info, long presentationTimeUs, int flags) {
    try {
      // Below API 31, or when usesSyncLock was passed as true, the call holds the static
      // secureLock; otherwise it goes straight to the codec.
      if (Build.VERSION.SDK_INT < 31 || this.usesSyncLock) {
        synchronized(secureLock) {
          this.codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
        }
      } else {
        this.codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
      }
    } catch (RuntimeException e) {
      this.pendingError.compareAndSet(null, e);
    }

  }

  public final void clearPendingAndFlush() throws InterruptedException {
    // Drops every posted message that has not run yet, including queued operations and parameter
    // bundles.
    Preconditions.checkNotNull(handler).removeCallbacksAndMessages(null);
    flushSync();
  }

  public final void flushSync() throws InterruptedException {
    // Closed before posting, so block() cannot return because of an earlier open().
    conditionVariable.close();
    Preconditions.checkNotNull(handler).obtainMessage(3).sendToTarget();
    // Returns only after the handler runs code 3. The looper handles one message at a time, so a
    // call already running when the flush began has finished by then.
    this.conditionVariable.block();
  }

  public static void populateCryptoInfo(CryptoInfoHolder cryptoInfoHolder, MediaCodec.CryptoInfo outputCryptoInfo) {
    outputCryptoInfo.numSubSamples = cryptoInfoHolder.numSubSamples;
    outputCryptoInfo.numBytesOfClearData = copyInts(cryptoInfoHolder.numBytesOfClearData, outputCryptoInfo.numBytesOfClearData);
    outputCryptoInfo.numBytesOfEncryptedData = copyInts(cryptoInfoHolder.numBytesOfEncryptedData, outputCryptoInfo.numBytesOfEncryptedData);
    // Key and IV must end non-null: if both the holder's array and the existing one are null,
    // checkNotNull throws.
    outputCryptoInfo.key = Preconditions.checkNotNull(copyBytes(cryptoInfoHolder.key, outputCryptoInfo.key));
    outputCryptoInfo.iv = Preconditions.checkNotNull(copyBytes(cryptoInfoHolder.iv, outputCryptoInfo.iv));
    outputCryptoInfo.mode = cryptoInfoHolder.mode;
    outputCryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoInfoHolder.encryptedBlocks, cryptoInfoHolder.clearBlocks));
  }

  /**
   * Reuses dst when it is large enough and copies only src.length elements, so longer dst arrays
   * keep their tail. For example, with src length 2 and dst length 4, slots 0 and 1 are
   * overwritten and dst is returned. A shorter or null dst gets a fresh copy, and a null src
   * returns dst unchanged.
   */
  public static int[] copyInts(int[] src, int[] dst) {
    if (src == null) {
      return dst;
    } else {
      if (dst != null && dst.length >= src.length) {
        System.arraycopy(src, 0, dst, 0, src.length);
      } else {
        dst = Arrays.copyOf(src, src.length);
      }

      return dst;
    }
  }

  public static byte[] copyBytes(byte[] src, byte[] dst) {
    if (src == null) {
      return dst;
    } else {
      if (dst != null && dst.length >= src.length) {
        System.arraycopy(src, 0, dst, 0, src.length);
      } else {
        dst = Arrays.copyOf(src, src.length);
      }

      return dst;
    }
  }

  public static QueuedOperation obtainOperation() {
    synchronized (operationPool) {
      // Allocates only when the pool is empty, so the pool grows to the largest number of
      // operations in flight at once. For example, three posts before the handler runs create
      // three operations, and all three come back to the pool afterwards.
      return operationPool.isEmpty() ? new QueuedOperation() : (QueuedOperation) operationPool.removeFirst();
    }
  }

  public static void recycleOperation(QueuedOperation operation) {
    synchronized (operationPool) {
      operationPool.add(operation);
    }

  }

  public static class QueuedOperation {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();

    public QueuedOperation() {
    }

    public void populate(int index, int offset, int size, long presentationTimeUs, int flags) {
      this.index = index;
      this.offset = offset;
      this.size = size;
      this.presentationTimeUs = presentationTimeUs;
      this.flags = flags;
    }
  }
}
