package com.seldetia.ui.player.cast;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.player.cast.queue.ui.QueueListViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Chromecast (job 23), with no cast device: the queue screen the cast menu opens says so and shows an empty queue. */
@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    @Test
    public void queueWithoutADeviceIsEmptyAndSaysNoDevice() throws Exception {
        StartHost.assumeCastFramework();
        // as BaseActivity's cast queue menu item opens it
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QueueListViewActivity.class);
        QueueListViewActivity queue = Robolectric.buildActivity(QueueListViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, queue.emptyView.getVisibility());
        assertEquals("0 items in the queue", queue.countView.getText().toString());
        assertEquals("No cast device", queue.deviceNameView.getText().toString());
    }
}
