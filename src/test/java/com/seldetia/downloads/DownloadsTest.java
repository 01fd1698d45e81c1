package com.seldetia.downloads;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.downloadmanager.core.RepositoryHelper;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.seldetia.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.seldetia.ui.downloadmanager.ui.main.DownloadManagerFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Downloads: an episode's file served by the server is fetched through the add-download dialog and listed in the downloads tab. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    @Test
    public void aServedFileIsDownloadedAndListed() throws Exception {
        StartHost.startServerIfPresent();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as EpisodeAdapter4.fillDownloadParams does for an episode's stream
        AddInitParams params = new AddInitParams();
        params.url = System.getProperty("easyplex.baseUrl") + "video/s1e1.mp4";
        params.fileName = "Departure.mp4";
        params.mediaName = "Northern Lines : Departure";
        params.dirPath = Uri.parse(RepositoryHelper.getSettingsRepository(activity).downloadDirectory());
        AddDownloadDialog.newInstance(params).show(activity.getSupportFragmentManager(), "add_download_dialog");
        StartHost.runLooper(0);
        AddDownloadDialog dialog = (AddDownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File file = new File(DownloadManagerFragment.downloadsDir(activity), "Departure.mp4");
        for (long end = System.currentTimeMillis() + 5000; file.length() == 0 && System.currentTimeMillis() < end; Thread.sleep(50)) StartHost.runLooper(0);

        DownloadManagerFragment downloads = new DownloadManagerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, downloads).commitNow();
        StartHost.runLooper(0);
        downloads.list.measure(0, 0);
        downloads.list.layout(0, 0, 480, 2000);
        assertTrue(((TextView) downloads.list.getChildAt(0)).getText().toString().startsWith("Departure.mp4"));
    }
}
