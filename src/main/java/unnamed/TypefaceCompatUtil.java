/*
 * Loads font data into read-only memory-mapped ByteBuffers, either from a raw app resource or from
 * content URIs. A resource is copied by createFontFileFromResource into a uniquely named temp file
 * in the cache directory through writeResourceToFile and copyToFile, then mapped by mmapFile and
 * deleted. URIs are opened through the ContentResolver by mmapUri, and loadUriBuffers maps each
 * successful font result's URI only once. Failures are reported by returning null or false instead
 * of throwing checked exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class TypefaceCompatUtil {
    private static final String CACHE_FILE_PREFIX = ".font";

    /**
     * Accepts null and swallows IOException on close. Unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name is the prefix, the process id, the thread id and a counter, for example
        // ".font1234-5678-0". Up to 100 counter values are tried before the method returns null.
        StringBuilder sb = new StringBuilder();
        sb.append(CACHE_FILE_PREFIX);
        sb.append(android.os.Process.myPid());
        sb.append("-");
        sb.append(android.os.Process.myTid());
        sb.append("-");
        String prefix = sb.toString();
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves on
                // to the next counter. An IOException also skips that name.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public static ByteBuffer createFontFileFromResource(Context context, Resources resources, int i) {
        File tempFile = createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (writeResourceToFile(tempFile, resources, i)) {
                return mmapFile(tempFile);
            }
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public static ByteBuffer mmapUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The cancellation signal lets the open be aborted. OperationCanceledException is
            // unchecked and is not caught here.
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal);
            if (descriptor == null) {
                if (descriptor != null) {
                    descriptor.close();
                }
                return null;
            }
            try {
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    // Maps the whole file read-only from offset 0. The stream and the descriptor
                    // are both closed before returning, because the buffer stays valid without
                    // them.
                    ByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                    fileInputStream.close();
                    descriptor.close();
                    return buffer;
                } catch (Throwable error) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            } catch (Throwable error) {
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    public static boolean writeResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return copyToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyToFile(File file, InputStream inputStream) {
        // Disk-write checks are relaxed for this thread during the copy. The previous policy is
        // restored in finally, even when the copy fails.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // Passing false truncates any existing content instead of appending to it.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * try-with-resources closes the stream after mapping. Any IOException, including one for a
     * missing file, gives null.
     */
    public static ByteBuffer mmapFile(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            FileChannel channel = fileInputStream.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
        } catch (IOException ignored) {
            return null;
        }
    }

    public static Map<Uri, ByteBuffer> loadUriBuffers(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fontInfoArr, CancellationSignal cancellationSignal) {
        HashMap hashMap = new HashMap();
        for (androidx.core.provider.FontsContractCompat.FontInfo fontInfo : fontInfoArr) {
            // Only results with code 0 are mapped. A URI repeated across entries is mapped once,
            // and a failed mapping is stored as a null value.
            if (fontInfo.getResultCode() == 0) {
                Uri uri = fontInfo.getUri();
                if (!hashMap.containsKey(uri)) {
                    hashMap.put(uri, mmapUri(context, cancellationSignal, uri));
                }
            }
        }
        // The caller gets a read-only view, so changes to the map throw.
        return Collections.unmodifiableMap(hashMap);
    }
}
