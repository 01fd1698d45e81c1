/*
 * Hashes the certificate bytes of the first APK content signer with SHA-256 and returns the digest
 * as hex. It returns null when there is no signer or any lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** SHA-256 of the app's signing certificate, as lowercase hex; null when it can't be read. */
public final class ApkSignature {
    private ApkSignature() {}

    public static String getSignatureHash(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo.getApkContentsSigners();
            if (signatures == null || signatures.length == 0) return null;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                // Each byte becomes two hex digits, so a 32-byte digest gives 64 characters; the
                // byte 0x0a becomes 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception error) {
            // Every exception, including a missing package or digest algorithm, is logged and
            // turned into null.
            Logger7.error(error, "Unable to read APK signature");
            return null;
        }
    }
}
