/*
 * Follows one episode from the series screen to a file on disk and then into the downloads list.
 * The test opens series id 21, lays out the episode list, clicks the first row's download button,
 * confirms the server choice, accepts the add-download dialog and waits for the file
 * S01E1_Departure to have content. It then opens BaseActivity with open_downloads and waits for
 * that list to show the file's name first. Each step waits on the one before, because each dialog
 * or fragment appears only after the previous click.
 */
package com.seldetia.downloads;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.R;
import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.seldetia.ui.downloadmanager.ui.main.DownloadManagerFragment;
import com.seldetia.ui.login.SignedIn;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EpisodeAdapter4;

/** Downloads: an episode's download button on the series screen fetches its file, which the downloads tab (BaseActivity's open_downloads) lists. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void anEpisodeIsDownloadedAndListed() throws Exception {
        SignedIn.ada();
        StartHost.saveServerSettings();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("serieId", 21);
        SerieDetailsActivity activity = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        assertTrue(StartHost.runUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() > 0, 10000));
        // Without a measure and layout the RecyclerView has no child views, and
        // findViewHolderForAdapterPosition(0) would return null.
        episodes.measure(0, 0);
        episodes.layout(0, 0, 480, 2000);
        ((EpisodeAdapter4.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0)).binding.downloadButton.performClick();
        assertTrue(StartHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick(); // the server list: "Local - en"
        // A one-element array lets the lambda store the found fragment, since a lambda can capture
        // only effectively final locals.
        AddDownloadDialog[] dialog = new AddDownloadDialog[1];
        // The wait needs both the tagged fragment and its dialog, because getDialog is null until
        // the dialog fragment has been shown.
        assertTrue(StartHost.runUntil(() -> (dialog[0] = (AddDownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog")) != null
                && dialog[0].getDialog() != null, 10000));
        ((AlertDialog) dialog[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download is checked through the file itself, by waiting until it has a non-zero
        // length.
        File file = new File(DownloadManagerFragment.downloadsDir(activity), "S01E1_Departure");
        assertTrue(StartHost.runUntil(() -> file.length() > 0, 10000));

        Intent downloads = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_downloads", true);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, downloads).setup().get();
        DownloadManagerFragment[] shown = new DownloadManagerFragment[1];
        assertTrue(StartHost.runUntil(() -> (shown[0] = (DownloadManagerFragment) base.getSupportFragmentManager().findFragmentByTag("DownloadManagerFragment")) != null
                && shown[0].list != null && shown[0].list.getAdapter() != null && shown[0].list.getAdapter().getItemCount() > 0, 10000));
        RecyclerView list = shown[0].list;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // startsWith allows more text after the file name in the row.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("S01E1_Departure"));
    }
}
