/*
 * Checks that spending credits on a series episode charges once and is recorded as a series
 * episode. The account's balance and ledger size are read straight from the user API before the UI
 * is touched. EpisodeHistoryTest.tapFirstEpisode is then reused to open the series screen and tap
 * an episode, and spendButton is pressed in the unlock dialog. The player must be the next started
 * activity before the server's numbers are read again and compared.
 */
package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.credits.CreditTransaction;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A series episode unlocked with credits from its card on the series screen (credits on, as the server's settings say). */
@RunWith(RobolectricTestRunner.class)
public class EpisodeUnlockTest {

    @Test
    public void unlockedSeriesEpisodePlaysChargedOnceAsASeriesEpisode() throws Exception {
        AppComponent app = SignedIn.as("cleo@example.com", "secret3");
        String auth = app.userAccountRepository().buildAuthHeader();
        // The baseline balance and transaction count make the later checks deltas: a balance of 20
        // before the unlock must read 15 after it.
        int balance = app.userApiInterface().getCreditBalance(auth).execute().body().getBalance();
        int charges = app.userApiInterface().getCreditTransactions(auth).execute().body().getTransactions().size();
        SerieDetailsActivity activity = EpisodeHistoryTest.tapFirstEpisode();
        assertTrue(StartHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.spendButton).performClick();
        assertTrue(StartHost.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        assertEquals(EasyPlexMainPlayer.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Five credits is the price this test expects the server to take for the episode.
        assertEquals(balance - 5, app.userApiInterface().getCreditBalance(auth).execute().body().getBalance());
        List<CreditTransaction> ledger = app.userApiInterface().getCreditTransactions(auth).execute().body().getTransactions();
        assertEquals(charges + 1, ledger.size());
        // The newest charge is picked by the highest transaction id, not by list order; its
        // description joins the kind series_episode and the episode id 2111.
        assertEquals("series_episode 2111", ledger.stream().max(Comparator.comparingInt(CreditTransaction::getId)).get().getDescription());
    }
}
