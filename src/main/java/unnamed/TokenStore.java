package unnamed;

import android.content.Context;

import com.seldetia.data.model.jwt.JwtToken;
import com.seldetia.data.model.security.IntegrityChallengeResponse;
import com.seldetia.data.model.security.IntegrityVerifyResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Play Integrity check of a freshly issued mobile JWT: asks the backend for a challenge and sends
 * the attestation back; only a verified answer keeps the token. The Play Integrity API is not
 * served here, so the attestation token is empty and the backend's refusal stands.
 */
public class TokenStore {
    public final Context context;
    public final JwtStore store;

    public TokenStore(Context context, JwtStore store) {
        this.context = context;
        this.store = store;
    }

    /** True when the session's integrity is still valid or the backend verifies it now. */
    public boolean verifyIntegrity(MobileApiClient.AuthApi authApi, JwtToken token) {
        if (store.isIntegrityValid()) return true;
        String deviceId = MobileApiClient.getDeviceIdentifier();
        String sessionId = token != null && !ApiUtils.isBlank(token.getSessionId()) ? token.getSessionId() : store.sessionId();
        try {
            IntegrityChallengeResponse challenge = authApi
                    .integrityChallenge(ApiUtils.getAppId(), deviceId, "android", sessionId)
                    .subscribeOn(Schedulers.io()).blockingGet();
            if (challenge == null || ApiUtils.isBlank(challenge.getChallenge())) return false;
            IntegrityVerifyResponse verified = authApi
                    .integrityVerify(ApiUtils.getAppId(), deviceId, "android", challenge.getChallenge(),
                            attestationToken(challenge.getChallenge()), sessionId)
                    .subscribeOn(Schedulers.io()).blockingGet();
            if (verified == null || !verified.isVerified()) return false;
            store.setIntegrityExpiry(verified.getExpiresIn());
            return true;
        } catch (Exception e) {
            Logger7.warn(e, "Play Integrity verification refused");
            return false;
        }
    }

    /** The Play Integrity token for the challenge; none can be had without Play services. */
    public String attestationToken(String challenge) {
        return "";
    }
}
