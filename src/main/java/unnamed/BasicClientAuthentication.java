/*
 * Supplies an HTTP Basic Authorization header built from the client id and the secret given at
 * construction.
 */
package unnamed;

import android.util.Base64;

import com.paypal.openid.ClientAuthentication;

import java.util.Collections;
import java.util.Map;

/**
 * Implementation for Basic client authentication of Oauth2 client
 */
public class BasicClientAuthentication implements ClientAuthentication {

  public String mClientSecret;

  public BasicClientAuthentication(String clientSecret) {
    mClientSecret = (String) Preconditions2.checkNotNull(clientSecret, "mClientSecret cannot be null");
  }

  @Override
  public final Map<String, String> getRequestParameters(String clientId) {
    // Returning null means no credentials are added to the request parameters.
    return null;
  }

  @Override
  public final Map<String, String> getRequestHeaders(String clientId) {
    // For id "id" and secret "s" the header is "Basic aWQ6cw=="; NO_WRAP keeps the value on one
    // line.
    return Collections.singletonMap("Authorization", "Basic " + Base64.encodeToString((clientId + ":" + mClientSecret)
        .getBytes(), Base64.NO_WRAP));
  }
}
