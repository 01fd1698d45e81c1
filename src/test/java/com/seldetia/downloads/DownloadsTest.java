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
        StartHost.runLooper(3);
        RecyclerView episodes = activity.findViewById(R.id.details_episodes);
        episodes.measure(0, 0);
        episodes.layout(0, 0, 480, 2000);
        ((EpisodeAdapter4.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0)).binding.downloadButton.performClick();
        StartHost.runLooper(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick(); // the server list: "Local - en"
        StartHost.runLooper(0);
        AddDownloadDialog dialog = (AddDownloadDialog) activity.getSupportFragmentManager().findFragmentByTag("add_download_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File file = new File(DownloadManagerFragment.downloadsDir(activity), "S01E1_Departure");
        assertTrue(StartHost.runUntil(() -> file.length() > 0, 5000));

        Intent downloads = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("open_downloads", true);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, downloads).setup().get();
        StartHost.runLooper(1);
        RecyclerView list = ((DownloadManagerFragment) base.getSupportFragmentManager().findFragmentByTag("DownloadManagerFragment")).list;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("S01E1_Departure"));
    }
}
