/*
 * Drives the report flow on the series details screen for serie 21, with the server started but no
 * sign-in step. Once the episode list has rows, the first row's menu button opens a dialog, and
 * its Report action opens a second dialog; the message is typed there and sent. The test passes
 * only when the reportSent toast appears. Each dialog is read with ShadowDialog.getLatestDialog
 * right after the click that opens it, so each one must already be showing when that click
 * returns.
 */
package com.seldetia.ui.seriedetails;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report: an episode row's menu, Report, a message and Send: the server takes it and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeReportTest {

    @Test
    public void reportFromTheEpisodeMenuIsSent() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        // The list fills after setup returns, so getChildAt(0) on the next line is only valid once
        // the child count is above zero.
        assertTrue(StartHost.runUntil(() -> episodes.getChildCount() > 0, 10000));
        episodes.getChildAt(0).findViewById(R.id.menuButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionReport).performClick();
        // The report dialog is now the latest one, in place of the menu, so it is captured before
        // typing into it.
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.reportContent)).setText("No sound after minute 3");
        report.findViewById(R.id.btnSendReport).performClick();
        // The toast is matched against the resolved reportSent resource string, not a literal, so
        // a change in wording does not break the check.
        assertTrue(StartHost.runUntil(() -> ShadowToast.showedToast(activity.getString(R.string.reportSent)), 10000));
    }
}
