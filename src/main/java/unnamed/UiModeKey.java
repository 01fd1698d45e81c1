/*
 * Glide cache key that joins the app version signature with the night-mode bits of the current
 * configuration, so images cached in light and dark mode stay apart. create builds it from a
 * Context, and updateDiskCacheKey, equals and hashCode each take both parts into account.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} implementation that wraps another key and adds the night-mode bits of the
 * configuration's uiMode.
 */
public final class UiModeKey implements Key {

  public final int uiMode;
  public final Key wrappedKey;

  public UiModeKey(int uiMode, Key wrappedKey) {
    this.uiMode = uiMode;
    this.wrappedKey = wrappedKey;
  }

  public static Key create(Context context) {
    Key wrappedKey = ApplicationVersionSignature.obtain(context);
    // Masking keeps only the night bits: a uiMode of 0x21 (normal type, night yes) becomes 0x20.
    int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new UiModeKey(uiMode, wrappedKey);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    wrappedKey.updateDiskCacheKey(messageDigest);
    // The wrapped key's bytes go first, then uiMode as 4 big-endian bytes, ByteBuffer's default
    // order.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeKey) {
      UiModeKey other = (UiModeKey) o;
      return uiMode == other.uiMode
          && wrappedKey.equals(other.wrappedKey);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(wrappedKey, uiMode);
  }
}
