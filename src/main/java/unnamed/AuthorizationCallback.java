/*
 * Callback for an OpenID authorization flow: it receives either the token response or the failure,
 * and supplies a tracking ID.
 */
package unnamed;

import com.paypal.openid.AuthorizationException;

public interface AuthorizationCallback {
    void completeWithFailure(AuthorizationException error);

    void completeWithSuccess(com.paypal.openid.TokenResponse tokenResponse);

    String getTrackingID();
}
