package com.seldetia.ui.security;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorHandler;
import unnamed.StartupGuard;

/** A capture app found at startup: the block screen names it and Close app shuts the app. */
@RunWith(RobolectricTestRunner.class)
public class SnifferBlockTest {

    @Test
    public void blockScreenNamesTheAppAndCloses() throws Exception {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorHandler.showSnifferDetected(splash, "Packet Capture");
        resetStartupBlock(); // the block lasts for the process; later tests start a fresh one
        Intent intent = shadowOf(splash).getNextStartedActivity();
        SecurityBlockedActivity blocked = Robolectric.buildActivity(SecurityBlockedActivity.class, intent).setup().get();

        View root = blocked.getWindow().getDecorView();
        assertTrue(blocked.buildMessage().contains("\nPacket Capture\n"));
        Button close = null;
        for (View v : root.getTouchables()) if (v instanceof Button) close = (Button) v;
        close.performClick();
        assertTrue(blocked.isFinishing());
    }

    static void resetStartupBlock() throws Exception {
        Field field = StartupGuard.class.getDeclaredField("blocked");
        field.setAccessible(true);
        field.setBoolean(null, false);
    }
}
