/*
 * Converts local subtitle files in other encodings into UTF-8 copies in the app cache.
 * normalizeToUtf8 reads the whole file through openUriStream and readAllBytes, picks an encoding
 * with detectCharset, which tries a byte-order mark, strict UTF-8 validation, the caller's hint
 * and then ICU's CharsetDetector in that order, and writes a re-encoded file. When the source is
 * non-local, empty, already UTF-8, undetectable or fails with an exception, it returns the
 * original Uri instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

public abstract class SubtitleEncodingUtils {
    private static final String TAG = "SubtitleEncoding";

    /**
     * The four-byte UTF-32LE mark 255, 254, 0, 0 is tested before the UTF-16LE mark 255, 254 it
     * begins with; reversing them would report UTF-16LE for UTF-32LE files. Returns null when no
     * mark matches, or for UTF-32 when this runtime lacks that charset.
     */
    public static Charset detectBomCharset(byte[] bytes) {
        if (startsWithBytes(bytes, 239, 187, 191)) {
            return StandardCharsets.UTF_8;
        }
        if (startsWithBytes(bytes, 255, 254, 0, 0)) {
            return safeCharsetForName("UTF-32LE");
        }
        if (startsWithBytes(bytes, 0, 0, 254, 255)) {
            return safeCharsetForName("UTF-32BE");
        }
        if (startsWithBytes(bytes, 255, 254)) {
            return StandardCharsets.UTF_16LE;
        }
        if (startsWithBytes(bytes, 254, 255)) {
            return StandardCharsets.UTF_16BE;
        }
        return null;
    }

    /**
     * Normalizes common spellings before lookup: "cp1251" becomes "CP1251" then "windows-1251",
     * "windows1250" becomes "windows-1250", and "windows_1252" becomes "WINDOWS-1252" and is
     * passed on unchanged since Charset lookup ignores case. Blank or unknown names give null.
     */
    public static Charset parseCharsetName(String name) {
        if (isBlank(name)) {
            return null;
        }
        String normalizedName = name.trim().replace('_', '-').toUpperCase(Locale.US);
        if (normalizedName.matches("CP\\d+")) {
            normalizedName = "windows-" + normalizedName.substring(2);
        } else if (normalizedName.matches("WINDOWS\\d+")) {
            normalizedName = "windows-" + normalizedName.substring(7);
        }
        return safeCharsetForName(normalizedName);
    }

    public static Charset detectCharset(byte[] bytes, String charsetHint) {
        Charset bomCharset = detectBomCharset(bytes);
        if (bomCharset != null) {
            return bomCharset;
        }
        // Pure ASCII also passes this check, so ASCII files count as UTF-8 and are never
        // re-encoded.
        if (isValidUtf8(bytes)) {
            return StandardCharsets.UTF_8;
        }
        Charset hintCharset = parseCharsetName(charsetHint);
        // A UTF-8 hint is ignored because the bytes have just failed strict UTF-8 decoding;
        // control then falls through to statistical detection.
        if (hintCharset != null && !StandardCharsets.UTF_8.equals(hintCharset)) {
            return hintCharset;
        }
        CharsetDetector detector = new CharsetDetector();
        detector.setText(bytes);
        CharsetMatch match = detector.detect();
        // Detection can still find nothing or name a charset this runtime lacks; both give null,
        // which leaves the subtitle unconverted.
        if (match == null || isBlank(match.getName())) {
            return null;
        }
        try {
            return Charset.forName(match.getName());
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Keeps only letters, digits, dot, underscore and hyphen, so "my sub (1).srt" becomes
     * "my_sub__1_.srt"; a Uri with no last segment gets the name subtitle.srt.
     */
    public static String sanitizedFileName(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        return TextUtils.isEmpty(lastPathSegment) ? "subtitle.srt" : lastPathSegment.replaceAll("[^a-zA-Z0-9._-]", "_");
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * A Uri with no scheme counts as local, matching openUriStream, which opens schemeless Uris as
     * file paths.
     */
    public static boolean isLocalUri(Uri uri) {
        String scheme = uri.getScheme();
        return TextUtils.isEmpty(scheme) || "file".equalsIgnoreCase(scheme) || "content".equalsIgnoreCase(scheme) || "android.resource".equalsIgnoreCase(scheme);
    }

    /**
     * REPORT makes malformed or unmappable input throw instead of being replaced, so one invalid
     * sequence anywhere in the array gives false; an empty array decodes and gives true.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException unused) {
            return false;
        }
    }

    public static Uri normalizeToUtf8(Context context, Uri uri, String charsetHint) {
        if (isLocalUri(uri)) {
            try {
                byte[] bytes = readAllBytes(context, uri);
                if (bytes != null) {
                    if (bytes.length != 0) {
                        Charset charset = detectCharset(bytes, charsetHint);
                        if (charset != null && !StandardCharsets.UTF_8.equals(charset)) {
                            String text = new String(bytes, charset);
                            // 65279 is U+FEFF, the byte-order mark as decoded; dropping it keeps
                            // the mark out of the UTF-8 output so the file starts with the text
                            // itself.
                            if (!text.isEmpty() && text.charAt(0) == 65279) {
                                text = text.substring(1);
                            }
                            // The name joins the hex hash of the full Uri string with the
                            // sanitized last segment, so converting the same Uri again overwrites
                            // one cache file (append is false) rather than adding another.
                            File file = new File(context.getCacheDir(), "subtitle_utf8_" + Integer.toHexString(uri.toString().hashCode()) + "_" + sanitizedFileName(uri));
                            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                            try {
                                fileOutputStream.write(text.getBytes(StandardCharsets.UTF_8));
                                fileOutputStream.close();
                                Log.i(TAG, "Converted subtitle from " + charset.name() + " to UTF-8");
                                return Uri.fromFile(file);
                            } catch (Throwable th) {
                                try {
                                    fileOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                        }
                        return uri;
                    }
                }
                return uri;
            } catch (Exception e) {
                Log.w(TAG, "Unable to normalize subtitle encoding", e);
                return uri;
            }
        }
        return uri;
    }

    public static InputStream openUriStream(Context context, Uri uri) throws FileNotFoundException {
        String scheme = uri.getScheme();
        // Any non-empty scheme other than file goes to ContentResolver, which may return null;
        // file and schemeless Uris open from the filesystem path, falling back to the whole Uri
        // string when the path is empty.
        if (!TextUtils.isEmpty(scheme) && !"file".equalsIgnoreCase(scheme)) {
            return context.getContentResolver().openInputStream(uri);
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            path = uri.toString();
        }
        return new FileInputStream(new File(path));
    }

    public static byte[] readAllBytes(Context context, Uri uri) throws IOException {
        InputStream inputStream = openUriStream(context, uri);
        // A null stream yields null, which normalizeToUtf8 treats as nothing to convert.
        if (inputStream == null) {
            if (inputStream != null) {
                inputStream.close();
            }
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int totalRead = 0;
            while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    inputStream.close();
                    return byteArray;
                }
                totalRead += bytesRead;
                // The running total is checked before the chunk is kept, so reading stops with an
                // IOException on the first read that passes 2,000,000 bytes; normalizeToUtf8
                // catches it and keeps the original Uri.
                if (totalRead > 2000000) {
                    throw new IOException("Subtitle exceeds the 2 MB normalization limit");
                }
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
        } catch (Throwable th) {
            try {
                inputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    /**
     * Masking with 255 turns Java's signed bytes into 0 to 255 so they compare with the unsigned
     * prefix values; an array shorter than the prefix never matches.
     */
    public static boolean startsWithBytes(byte[] bytes, int... prefix) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((bytes[i] & 255) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Charset.forName throws for illegal, unsupported or null names; each of these becomes null so
     * callers test a single result.
     */
    public static Charset safeCharsetForName(String name) {
        try {
            return Charset.forName(name);
        } catch (Exception unused) {
            return null;
        }
    }
}
