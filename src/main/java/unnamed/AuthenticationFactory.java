/*
 * Creates authentication sessions and picks the challenge type that goes with them.
 * createAuthentication wraps the context and listener in the default session. createChallenge
 * reads that session's context state and builds a split-login challenge when it is LoggedIn,
 * otherwise a partner-auth challenge, each carrying the session id, merchant id and client id.
 */
package unnamed;

import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authinterface.Authentication;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext;
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState;

public abstract class AuthenticationFactory
{
    public static final AuthenticationSession createAuthentication(AuthenticationContext authenticationContext, Authentication.Listener listener)
    {
        return new AuthenticationSession.Default(authenticationContext, listener);
    }

    public static final Challenge createChallenge(AuthenticationSession authentication, String merchantId, String clientId)
    {
        // Any state other than LoggedIn, including null, takes the partner-auth branch.
        if (authentication.getContext().getAuthState() == AuthenticationState.LoggedIn)
        {
            return new Challenge.SplitLogin(authentication.getSessionId(), merchantId, clientId, null, 8, null);
        }
        else
        {
            return new Challenge.PartnerAuthLLS(authentication.getSessionId(), merchantId, clientId, null, 8, null);
        }
    }
}
