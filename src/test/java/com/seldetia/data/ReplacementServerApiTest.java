/*
 * Calls the app's Retrofit service interfaces directly against ReplacementServer, with no activity
 * in between. The server is started once for the class, and the base URL is read from the
 * easyplex.baseUrl system property, which must be set by then. One test chains the settings' API
 * key into a movie lookup. The other checks a good login, a rejected one and the node state.
 */
package com.seldetia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.node.NodeFrame;
import com.seldetia.data.model.settings.Settings;
import com.seldetia.data.remote.ApiInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ReplacementServer;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.StartupApiService;

/** The app's Retrofit interfaces against the replacement server: settings, a movie, a login. */
@RunWith(RobolectricTestRunner.class)
public class ReplacementServerApiTest {
    static Retrofit retrofit;

    @BeforeClass
    public static void startServer() throws Exception {
        // This must run before the builder reads the property, because a missing base URL makes
        // the Retrofit builder fail.
        ReplacementServer.startForApp();
        // The RxJava3 adapter lets the interfaces return Single and Observable, which the tests
        // block on, and Gson maps the JSON bodies.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("easyplex.baseUrl"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @Test
    public void readsSettingsAndMovieDetails() {
        Settings settings = retrofit.create(StartupApiService.class).getSettings().blockingGet();
        assertEquals("EasyPlex", settings.getAppName());
        // The movie request uses the API key from the settings just read, so it depends on that
        // first response.
        Media movie = retrofit.create(ApiInterface.class).getMovieByTmdb("1", settings.getApiKey()).blockingFirst();
        assertEquals("Iron Harbor", movie.getTitle());
        assertEquals("Action", movie.getGenres().get(0).getName());
    }

    @Test
    public void loginChecksThePasswordAndNodeLicenceRefuses() {
        ApiInterface api = retrofit.create(ApiInterface.class);
        Login login = api.login("ada@example.com", "secret1").blockingFirst();
        assertTrue(login.getAccessToken().length() > 10);
        try {
            api.login("ada@example.com", "wrong").blockingFirst();
            fail("wrong password accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
        // The server must report this node as not active.
        NodeFrame node = retrofit.create(StartupApiService.class).getNodeState("n").blockingGet();
        assertFalse(node.isActive());
    }
}
