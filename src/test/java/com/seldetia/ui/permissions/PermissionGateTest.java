/*
 * Opens the permission gate with an intent built around a view link. Tapping the gate's last
 * button must request only the notification permission. Once that permission is granted, a pause
 * and resume give the gate a fresh onResume. The gate must then start the splash screen with the
 * same link data.
 */
package com.seldetia.ui.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import com.seldetia.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The splash's permission gate: Allow asks for notifications; once granted the splash starts again with the original link. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGateTest {

    @Test
    public void grantedPermissionReturnsToSplashWithTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        Intent original = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/movie/1"));
        ActivityController<PermissionGateActivity> controller =
                Robolectric.buildActivity(PermissionGateActivity.class, PermissionGateActivity.createIntent(app, original)).setup();
        PermissionGateActivity gate = controller.get();
        // The last child of the list is taken to be the Allow button, so adding a view after it
        // would make this click hit something else.
        ViewGroup list = gate.list;
        ((Button) list.getChildAt(list.getChildCount() - 1)).performClick();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(gate).getLastRequestedPermission().requestedPermissions);

        // Granting through the shadow application changes the permission state without any system
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.pause().resume();

        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Comparing the Uri checks that the link survives the trip through the gate's intent and
        // back to the splash.
        assertEquals(original.getData(), next.getData());
    }
}
