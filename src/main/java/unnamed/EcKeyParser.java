/*
 * Turns encoded elliptic-curve key bytes into Java key objects using a single KeyFactory for the
 * EC algorithm, obtained at construction. parsePrivateKey reads PKCS#8 bytes and parsePublicKey
 * reads X.509 SubjectPublicKeyInfo bytes. In both, any Throwable from decoding is caught and
 * rethrown wrapped in SDKRuntimeException; the constructor and parsePublicKey pass it to
 * errorHandler first.
 */
package unnamed;

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;
import com.stripe.android.stripe3ds2.observability.ErrorReporter;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import kotlin.Result;
import kotlin.ResultKt;

public final class EcKeyParser {

    public final KeyFactory ecKeyFactory;

    public final ErrorReporter errorHandler;

    public EcKeyParser(ErrorReporter errorHandler) {

        this.errorHandler = errorHandler;
        Object result;
        try {
            // Throws NoSuchAlgorithmException if no installed provider supports EC. The
            // constructor then throws, so no parser exists without a factory.
            Object factory = KeyFactory.getInstance("EC");

            result = ResultInline.b(factory);
        } catch (Throwable error) {
            result = ResultInline.b(ResultKt.createFailure(error));
        }
        Throwable failure = ResultInline.g(result);
        if (failure != null) {
            this.errorHandler.reportError(failure);
        }
        failure = ResultInline.g(result);
        if (failure != null) {
            throw new SDKRuntimeException(failure);
        }
        this.ecKeyFactory = (KeyFactory) result;
    }

    public final ECPrivateKey parsePrivateKey(byte[] privateKeyBytes) {

        Object result;
        try {
            // Malformed or non-EC bytes make generatePrivate throw, and the catch records that
            // failure. On this path the failure is not passed to errorHandler.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            PrivateKey key = this.ecKeyFactory.generatePrivate(keySpec);

            result = ResultInline.b((ECPrivateKey) key);
        } catch (Throwable error) {
            result = ResultInline.b(ResultKt.createFailure(error));
        }
        Throwable failure = ResultInline.g(result);
        if (failure != null) {
            throw new SDKRuntimeException(failure);
        }

        return (ECPrivateKey) result;
    }

    public final ECPublicKey parsePublicKey(byte[] publicKeyBytes) {

        Object result;
        try {
            // Expects DER-encoded X.509 SubjectPublicKeyInfo, not a raw curve point.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            PublicKey key = this.ecKeyFactory.generatePublic(keySpec);

            result = ResultInline.b((ECPublicKey) key);
        } catch (Throwable error) {
            result = ResultInline.b(ResultKt.createFailure(error));
        }
        Throwable failure = ResultInline.g(result);
        if (failure != null) {
            this.errorHandler.reportError(failure);
        }
        failure = ResultInline.g(result);
        if (failure != null) {
            throw new SDKRuntimeException(failure);
        }

        return (ECPublicKey) result;
    }
}
