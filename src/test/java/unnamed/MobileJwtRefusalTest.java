package unnamed;

import static org.junit.Assert.assertNull;

import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mobile JWT: the server issues one, but its Play Integrity check refuses, so none is kept or used. */
@RunWith(RobolectricTestRunner.class)
public class MobileJwtRefusalTest {

    @Test
    public void tokenIsDroppedWhenIntegrityIsRefused() throws Exception {
        StartHost.startServerIfPresent();
        MobileApiClient.TokenInterceptor interceptor = new MobileApiClient.TokenInterceptor();

        assertNull(interceptor.requestToken());
        assertNull(MobileApiClient.getDeviceInfo().load());
    }
}
