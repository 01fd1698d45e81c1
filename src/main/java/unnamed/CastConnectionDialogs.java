/*
 * Shows one bottom-anchored status dialog per activity for cast connection progress, success and
 * failure, and reuses and retitles it as the state changes. Every public entry point posts to a
 * main-thread handler, so the static activity-to-holder map is touched only on the main thread,
 * and calls run in posting order. showDialog finds or builds a CastDialogHolder, uses the holder
 * as the message token to cancel its pending auto-dismiss, updates its views and shows it, then
 * may schedule a new timed dismissal. A single application-wide lifecycle callback, registered on
 * first use, drops and dismisses the entry when its activity is destroyed.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class CastConnectionDialogs {

    /**
     * Handler on the main looper; runnables posted with a holder as token can later be cancelled
     * together by removeCallbacksAndMessages(holder).
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keys are activities and values are CastDialogHolder instances. The map is only read or
     * written on the main thread.
     */
    public static final WeakHashMap dialogs = new WeakHashMap();

    /**
     * Set on the first registration so later activities add no further lifecycle callbacks; the
     * one callback, registered on the first activity's application, receives destroy events for
     * every activity of that application.
     */
    private static boolean cleanupRegistered;

    /**
     * Drops and closes the entry of a destroyed activity, since its dialog holds the activity.
     */
    private static void registerCleanup(Activity activity) {
        if (cleanupRegistered) {
            return;
        }
        cleanupRegistered = true;
        activity.getApplication().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override public void onActivityCreated(Activity a, Bundle b) {}
                    @Override public void onActivityStarted(Activity a) {}
                    @Override public void onActivityResumed(Activity a) {}
                    @Override public void onActivityPaused(Activity a) {}
                    @Override public void onActivityStopped(Activity a) {}
                    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                    @Override public void onActivityDestroyed(Activity a) {
                        CastDialogHolder holder = (CastDialogHolder) dialogs.remove(a);
                        if (holder != null) {
                            // Removing the messages tokened with this holder cancels a scheduled
                            // auto-dismiss before the dialog is closed, so no timer fires for an
                            // activity that no longer has an entry.
                            mainHandler.removeCallbacksAndMessages(holder);
                            CastDialogHolder.dismissHolder(holder);
                        }
                    }
                });
    }

    /**
     * Removal and dismissal run later on the main thread, after runnables already queued, so a
     * show posted earlier is undone rather than re-creating the dialog afterwards; a missing entry
     * makes this a no-op, and a later show builds a fresh holder.
     */
    public static void dismissDialog(final Activity activity) {
        mainHandler.post(() -> {
            CastDialogHolder dialog = (CastDialogHolder) dialogs.remove(activity);
            if (dialog != null) {
                CastDialogHolder.dismissHolder(dialog);
            }
        });
    }

    /**
     * Uses the cast device's friendly name only when the session and device are present and the
     * name is non-empty; a null session, a null device, or a null or empty name all fall back to
     * the defaultDeviceName string resource.
     */
    public static String getDeviceName(Activity activity, CastSession session) {
        String deviceName = null;
        if (session != null && session.getCastDevice() != null) {
            deviceName = session.getCastDevice().getFriendlyName();
        }
        if (TextUtils.isEmpty(deviceName)) {
            return activity.getString(ResourceIds5.defaultDeviceName);
        }
        return deviceName;
    }

    /**
     * Success state: the action label is shown with the done text and tint instead of a spinner,
     * and the dialog closes automatically 1100 ms after it is shown.
     */
    public static void showConnectedDialog(Activity activity, CastSession session) {
        CastConnectionDialogs.showDialog(
                activity,
                activity.getString(ResourceIds5.connectedTitle),
                activity.getString(ResourceIds5.connectedMessage, getDeviceName(activity, session)),
                false,
                true,
                1100L);
    }

    /**
     * Progress state: the spinner is visible and the action label hidden, with a delay of 0, so no
     * auto-dismiss is scheduled and the dialog stays until a later show or dismissDialog replaces
     * it.
     */
    public static void showConnectingDialog(Activity activity, CastSession session) {
        CastConnectionDialogs.showDialog(
                activity,
                activity.getString(ResourceIds5.connectingTitle),
                activity.getString(ResourceIds5.connectingMessage, getDeviceName(activity, session)),
                true,
                false,
                0L);
    }

    /**
     * Failure state: no spinner, the dismiss label in the default tint, and an automatic close
     * after 1600 ms.
     */
    public static void showErrorDialog(Activity activity) {
        CastConnectionDialogs.showDialog(
                activity,
                activity.getString(ResourceIds5.errorTitle),
                activity.getString(ResourceIds5.errorMessage),
                false,
                false,
                1600L);
    }

    /**
     * Worked case: connecting at 0 ms, connected at 300 ms, error at 800 ms. The connected call
     * reuses the holder and schedules a dismiss at 1400 ms. The error call cancels that message
     * through the holder token and schedules its own at 2400 ms, so the dialog closes 1600 ms
     * after the error rather than 600 ms after it. A delay of 0 or less schedules nothing.
     */
    public static void showDialog(
            final Activity activity,
            final String title,
            final String message,
            final boolean showProgress,
            final boolean showDoneIcon,
            final long autoDismissDelayMs) {
        mainHandler.post(() -> {
            Activity capturedActivity = activity;
            // The activity may have finished between posting and running; for a finishing or
            // destroyed activity nothing is shown and no holder is created.
            if (capturedActivity.isFinishing() || capturedActivity.isDestroyed()) {
                return;
            }

            WeakHashMap dialogMap = CastConnectionDialogs.dialogs;
            CastDialogHolder currentDialog = (CastDialogHolder) dialogMap.get(capturedActivity);
            if (currentDialog == null) {
                currentDialog = CastDialogHolder.createHolder(capturedActivity);
                dialogMap.put(capturedActivity, currentDialog);
                registerCleanup(capturedActivity);
            }
            // Cancels any auto-dismiss still pending from an earlier show of this holder, so an
            // older, shorter timer cannot close the new content.
            mainHandler.removeCallbacksAndMessages(currentDialog);

            CastDialogHolder.updateContent(
                    currentDialog,
                    title,
                    message,
                    showProgress,
                    showDoneIcon);
            CastDialogHolder.showHolder(currentDialog);

            if (autoDismissDelayMs > 0) {
                CastDialogHolder capturedDialog = currentDialog;
                // Only dismiss if the same dialog is still registered for this activity.
                mainHandler.postAtTime(
                        () -> {
                            // dismissDialog does not remove token messages, so after a dismiss and
                            // a fresh show an old timer can still fire; the identity check keeps
                            // it from closing the newer holder, and the actual removal is posted
                            // again through dismissDialog.
                            CastDialogHolder mapped = (CastDialogHolder) dialogs.get(capturedActivity);
                            if (mapped == capturedDialog) {
                                CastConnectionDialogs.dismissDialog(capturedActivity);
                            }
                        },
                        capturedDialog,
                        SystemClock.uptimeMillis() + autoDismissDelayMs);
            }
        });
    }

    /**
     * Owns one dialog and its looked-up views for one activity; the activity is held here only
     * through a weak reference, so the tint and show steps can detect that it has been collected.
     */
    public static final class CastDialogHolder {
        public final WeakReference activityRef;
        public final Dialog dialog;
        public final TextView titleView;
        public final TextView messageView;
        public final TextView actionView;
        public final ProgressBar progressBar;

        public CastDialogHolder(
                Activity activity,
                Dialog dialog,
                TextView titleView,
                TextView messageView,
                TextView actionView,
                ProgressBar progressBar) {
            this.activityRef = new WeakReference(activity);
            this.dialog = dialog;
            this.titleView = titleView;
            this.messageView = messageView;
            this.actionView = actionView;
            this.progressBar = progressBar;
        }

        /**
         * The static methods in this group only forward to the instance methods; the outer
         * showDialog and the cleanup paths call these forms.
         */
        public static void updateContent(CastDialogHolder holder, String title, String message, boolean showProgress, boolean showDoneIcon) {
            holder.updateViews(title, message, showProgress, showDoneIcon);
        }

        public static void dismissHolder(CastDialogHolder holder) {
            holder.dismissDialog();
        }

        public static void showHolder(CastDialogHolder holder) {
            holder.showDialog();
        }

        public static CastDialogHolder createHolder(Activity activity) {
            return buildDialog(activity);
        }

        /**
         * Builds the dialog without showing it. Dialog requires the no-title feature to be
         * requested before setContentView. The transparent window background lets the layout draw
         * its own shape, and cancelable lets the back key close it while the map entry stays for
         * reuse. The layout must contain all four view ids, since updateViews uses every field.
         */
        public static CastDialogHolder buildDialog(Activity activity) {
            Dialog dialogInternal = new Dialog(activity);
            dialogInternal.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogInternal.setContentView(LayoutIds.castDialog);
            dialogInternal.setCancelable(true);
            Window window = dialogInternal.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            PaddingUtil.applyPadding(decorView);
            Window window2 = dialogInternal.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView titleView = (TextView) dialogInternal.findViewById(ViewIds5.castDialogTitle);
            TextView messageView = (TextView) dialogInternal.findViewById(ViewIds5.castDialogMessage);
            TextView actionView = (TextView) dialogInternal.findViewById(ViewIds5.castDialogAction);
            ProgressBar progressBar = (ProgressBar) dialogInternal.findViewById(ViewIds5.castDialogProgress);
            return new CastDialogHolder(activity, dialogInternal, titleView, messageView, actionView, progressBar);
        }

        /**
         * Exactly one of the spinner and the action label is shown. The tint is skipped once the
         * activity has been collected.
         */
        public final void updateViews(String title, String message, boolean showProgress, boolean showDoneIcon) {
            Activity activity = (Activity) this.activityRef.get();
            this.titleView.setText(title);
            this.messageView.setText(message);
            this.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            this.actionView.setVisibility(!showProgress ? View.VISIBLE : View.GONE);
            // The label is set whether or not the activity is still reachable; only the colour
            // lookup below needs the activity.
            this.actionView.setText(showDoneIcon ? ResourceIds5.doneLabel : ResourceIds5.dismissLabel);
            if (activity != null) {
                int actionTint = showDoneIcon ? ResourceIds7.doneColor : ResourceIds7.defaultColor;
                int resolvedTint = ContextCompat.getColor(activity, actionTint);
                this.actionView.setTextColor(resolvedTint);
            }
        }

        /**
         * Dismisses only a showing dialog, so calling it twice, or on a holder never shown, does
         * nothing.
         */
        public final void dismissDialog() {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }

        /**
         * Returns early once the activity is collected, finishing or destroyed; otherwise it shows
         * the dialog if needed and reapplies the padding and window layout on every call, because
         * the attributes are set on the live window after show.
         */
        public final void showDialog() {
            Activity activity = (Activity) this.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }
            Window window = this.dialog.getWindow();
            View decorView = window == null ? null : window.getDecorView();
            PaddingUtil.applyPadding(decorView);
            Window window2 = this.dialog.getWindow();
            if (window2 != null) {
                // Full-width bottom sheet style with a light dim behind it.
                WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                // Starts from the window's current attributes so that fields not set below keep
                // their values.
                attributes.copyFrom(window2.getAttributes());
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.dimAmount = 0.18f;
                window2.setAttributes(attributes);
                // Without FLAG_DIM_BEHIND, dimAmount has no effect.
                window2.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
