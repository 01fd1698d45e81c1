/*
 * OkHttp interceptor that turns AES-256-GCM encrypted responses back into plain JSON. intercept
 * passes each response to decryptIfEncrypted, which acts only when X-Content-Encrypted names
 * AES-256-GCM, an encryption secret is set and a body exists. decrypt parses a JSON envelope,
 * derives a per-response key from the session id, nonce and timestamp headers, and runs the
 * cipher, and a failure on a response with a cached part leads to one retry over the network.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseDecryptInterceptor implements Interceptor {
   public final JwtStore sessionProvider;

   public ResponseDecryptInterceptor(JwtStore sessionProvider) {
      this.sessionProvider = sessionProvider;
   }

   public final String decrypt(String payload, Response response) throws InvalidAlgorithmParameterException, InvalidKeyException,
         NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
         JSONException {
      JSONObject env = new JSONObject(payload);
      // Flag 2 is Base64.NO_WRAP, and each of the four envelope fields must be present or
      // getString throws JSONException.
      byte[] iv = Base64.decode(env.getString("iv"), 2);
      byte[] tag = Base64.decode(env.getString("tag"), 2);
      byte[] aad = Base64.decode(env.getString("aad"), 2);
      byte[] cipherWithTag = Base64.decode(env.getString("ciphertext"), 2);
      // the cipher expects the authentication tag appended to the ciphertext
      byte[] input = Arrays.copyOf(cipherWithTag, cipherWithTag.length + tag.length);
      System.arraycopy(tag, 0, input, cipherWithTag.length, tag.length);
      String headerSessionId = response.headers().get("X-Session-Id");
      // A non-empty X-Session-Id header takes precedence over the session id held by the JwtStore.
      String sessionId = TextUtils.isEmpty(headerSessionId) ? this.sessionProvider.sessionId() : headerSessionId;
      String ts = response.headers().get("X-Timestamp");
      String nonce = response.headers().get("X-Nonce");
      // The key input joins a fixed label, session id, nonce and timestamp with '|', and
      // PurchaseConfig's secret is the second input to KeyDerivation.deriveKey.
      byte[] key = KeyDerivation.deriveKey("easyplex-response-v1|" + this.nullToEmpty(sessionId) + "|" + this.nullToEmpty(nonce) + "|" + this.nullToEmpty(ts), PurchaseConfig.getEncryptionSecret());
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // Mode 2 is Cipher.DECRYPT_MODE with a 128-bit tag, and doFinal throws AEADBadTagException,
      // a BadPaddingException, when key, aad, iv or data fail to authenticate.
      cipher.init(2, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
      cipher.updateAAD(aad);
      byte[] plaintext = cipher.doFinal(input);
      return new String(plaintext, StandardCharsets.UTF_8);
   }

   public final Response decryptIfEncrypted(Response response) throws IOException {
      // Any other response, including every one received while no secret is set, is returned
      // unchanged.
      if ("AES-256-GCM".equalsIgnoreCase(response.header("X-Content-Encrypted")) && !TextUtils.isEmpty(PurchaseConfig.getEncryptionSecret())
            && response.body() != null) {
         try {
            ResponseBody body = response.body();
            Response decrypted;
            try {
               // body.string() consumes the stream; the rebuilt response carries a new JSON body,
               // drops the encryption header and is marked no-store so the plaintext is not
               // cached.
               String plaintext = this.decrypt(body.string(), response);
               MediaType type = MediaType.get("application/json; charset=utf-8");
               decrypted = response.newBuilder().removeHeader("X-Content-Encrypted")
                     .header("Cache-Control", "no-store, no-cache, must-revalidate, private")
                     .body(ResponseBody.create(plaintext, type)).build();
            } catch (Throwable e) {
               // On a decrypt failure the body is closed first, any close error is attached as
               // suppressed, and the original error is rethrown.
               if (body != null) {
                  try {
                     body.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }
               }
               throw e;
            }
            // The original body is closed once its decrypted contents are in the new response.
            body.close();
            return decrypted;
         } catch (Exception e) {
            // Any Exception closes the whole response and is rethrown as IOException, the only
            // checked exception intercept declares.
            response.close();
            throw new IOException("Unable to decrypt API response", e);
         }
      }
      return response;
   }

   /**
    * Missing headers add nothing between separators, e.g. a missing nonce gives
    * "label|session||ts" as key input.
    */
   public final String nullToEmpty(String value) {
      if (value == null) {
         return "";
      }
      return value;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response raw = chain.proceed(chain.request());
      try {
         return this.decryptIfEncrypted(raw);
      } catch (IOException e) {
         // Only a response with a cached part is retried, and any other failure propagates.
         if (raw.cacheResponse() == null) {
            throw e;
         }
         raw.close();
         // Retries once with FORCE_NETWORK to bypass the cache, and a failure here propagates
         // because it is not caught again.
         return this.decryptIfEncrypted(chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()));
      }
   }
}
