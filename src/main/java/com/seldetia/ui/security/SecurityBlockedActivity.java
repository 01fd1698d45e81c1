/*
 * Shows a blocking screen that lists detected app labels, built entirely in code without a layout
 * resource. launch drops calls that arrive within 1.5 seconds of the last accepted one, using a
 * shared atomic timestamp, and passes the labels as a string list extra. onCreate builds a
 * scrolling column with a kicker, title, message and close button. The message lists the labels
 * one per line, or uses a default string when there are none.
 */
package com.seldetia.ui.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.FontUtils;
import unnamed.ResourceIds5;
import androidx.core.content.ContextCompat;
import unnamed.ResourceIds7;
import unnamed.PaddingUtil;
import unnamed.Logger7;

public class SecurityBlockedActivity extends Activity {
    private static final long LAUNCH_DEBOUNCE_MS = 1_500L;
    /**
     * Shared by all launch calls; its starting value of 0 lets the first call through.
     */
    public static final AtomicLong lastLaunchTime = new AtomicLong(0);

    public static void launch(Context context, List<String> labels) {
        long now = System.currentTimeMillis();
        long last = lastLaunchTime.get();
        // For example, with last = 10_000 a call at now = 11_000 is dropped (1_000 < 1_500), while
        // a call at now = 11_600 proceeds.
        if (now - last < LAUNCH_DEBOUNCE_MS) return;
        // When several callers read the same last value, only the one whose compareAndSet succeeds
        // launches; the others return.
        if (!lastLaunchTime.compareAndSet(last, now)) return;
        // NEW_TASK allows non-activity contexts; SINGLE_TOP with CLEAR_TOP reuses an existing
        // instance instead of stacking a second one.
        Intent intent = new Intent(context, SecurityBlockedActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null or empty list adds no extra, so buildMessage falls back to the default string.
        if (labels != null && !labels.isEmpty()) {
            intent.putStringArrayListExtra(
                    "security_detected_packages",
                    new ArrayList<>(labels));
        }
        // A failed start is logged, not thrown, but the timestamp has already advanced, so retries
        // within 1.5 seconds are still dropped.
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            Logger7.error(
                    exception,
                    "Unable to show security blocked activity"
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildLayout());
    }

    public final ScrollView buildLayout() {
        int padding = dp(24);
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(ContextCompat.getColor(this, ResourceIds7.screenBackground));
        PaddingUtil.applyInsets(scrollView);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        PaddingUtil.setPadding(root, padding, padding, padding, padding);
        // fillViewport together with MATCH_PARENT makes the column fill the screen, so
        // CENTER_VERTICAL centers short content.
        scrollView.addView(root, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        TextView kicker = new TextView(this);
        kicker.setText(ResourceIds5.securityBlockedKicker);
        kicker.setTextColor(ContextCompat.getColor(this, ResourceIds7.accent));
        kicker.setTextSize(13);
        kicker.setTypeface(FontUtils.getBoldTypeface(this));
        root.addView(kicker);

        TextView title = new TextView(this);
        title.setText(ResourceIds5.securityBlockedTitle);
        title.setTextColor(ContextCompat.getColor(this, ResourceIds7.textPrimary));
        title.setTextSize(28);
        title.setTypeface(FontUtils.getBoldTypeface(this));
        PaddingUtil.setPadding(title, 0, dp(12), 0, 0);
        root.addView(title);

        TextView message = new TextView(this);
        message.setText(buildMessage());
        message.setTextColor(ContextCompat.getColor(this, ResourceIds7.textSecondary));
        message.setTextSize(16);
        message.setLineSpacing(dp(3), 1.0f);
        PaddingUtil.setPadding(message, 0, dp(18), 0, 0);
        root.addView(message);

        Button closeButton = new Button(this);
        closeButton.setText(ResourceIds5.securityBlockedClose);
        closeButton.setAllCaps(false);
        closeButton.setTextColor(ContextCompat.getColor(this, ResourceIds7.onAccent));
        closeButton.setTextSize(15);
        closeButton.setTypeface(FontUtils.getBoldTypeface(this));
        closeButton.setBackground(createButtonBackground());
        // Closing finishes this and the other activities of the same affinity in the task.
        closeButton.setOnClickListener(view -> finishAffinity());

        // The button spans the full width at a fixed 52dp height, with a 28dp gap above it.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(52)
        );
        buttonParams.setMargins(0, dp(28), 0, 0);
        root.addView(closeButton, buttonParams);

        FontUtils.applyViewFonts(scrollView);
        return scrollView;
    }

    public final String buildMessage() {
        List<String> labels = getIntent().getStringArrayListExtra("security_detected_packages");
        if (labels == null || labels.isEmpty()) {
            return getString(ResourceIds5.securityBlockedMessage);
        }
        // The detected labels are joined one per line between fixed English sentences, which are
        // not string resources.
        return "A network monitoring or packet capture app was detected on this device:\n\n"
                + TextUtils.join("\n", labels)
                + "\n\nUninstall or disable the detected app, then reopen EasyPlex.";
    }

    public final GradientDrawable createButtonBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(this, ResourceIds7.accent));
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    /**
     * Rounds dp to pixels; at density 2.75, dp(24) gives 66 and dp(3) gives round(8.25) = 8.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
