/*
 * Hosts the Cast expanded controls. It gets an ExpandedController from the CastManager singleton
 * and passes pause, resume and release to it through the activity lifecycle. If no controller is
 * available, it finishes at once. When the shared CastContext can be reached, it gets the first
 * chance at key events.
 */
package com.seldetia.ui.player.cast;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.framework.CastContext;

import unnamed.LayoutIds;
import unnamed.Logger7;

public class ExpandedControlsActivity extends AppCompatActivity {

    public CastManager.ExpandedController controller;
    public CastContext castContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityExpandedControls);
        controller = CastManager.getInstance().createExpandedController(this);
        // A failure is only logged; castContext then stays null, and dispatchKeyEvent falls back
        // to normal handling.
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (Exception e) {
            Logger7.withTag("ExpandedControls")
                    .error(e, "Unable to access CastContext for custom controls");
        }
        // Each lifecycle hook below checks for a null controller, so an activity finished here can
        // still run onDestroy without failing.
        if (controller == null) {
            finish();
        }
    }

    @Override
    public void onPause() {
        if (controller != null) {
            controller.pause();
        }
        super.onPause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return (castContext != null && castContext.onDispatchVolumeKeyEventBeforeJellyBean(event))
                || super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller != null) {
            controller.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.release();
        }
        super.onDestroy();
    }
}
