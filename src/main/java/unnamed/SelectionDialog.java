/*
 * Shows a list of Options in an AlertDialog over an activity and reports either the confirmed
 * option or a cancellation to the Listener. show copies the options, inflates and styles the
 * layout, applies a text direction read from stored preferences, sizes the list, and wires the
 * adapter and buttons before showing the dialog and adjusting its window. The current choice lives
 * in selectedIndex, which adapter clicks and focus changes update through setSelectedIndex, and
 * that also refreshes the confirm button. show returns null without showing anything when the
 * activity is finishing or destroyed.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection dialog shown over an activity.
 */
public final class SelectionDialog {

    /**
     * Immutable option model.
     */
    public static final class Option {

        public final String id;
        public final String title;
        public final int count;

        public final String subtitle;

        public final boolean selectable;

        public final Action action;

        public static Option create(String id,
                                    String title,
                                    int count,
                                    String subtitle,
                                    Action action) {
            // Options made here are always non-selectable, and createWithFlag is the way to set
            // the flag.
            return new Option(id, title, count, subtitle, false, action);
        }

        public static Option createWithFlag(String id,
                                            String title,
                                            int count,
                                            String subtitle,
                                            boolean selectable,
                                            Action action) {
            return new Option(id, title, count, subtitle, selectable, action);
        }

        public Option(String id,
                      String title,
                      int count,
                      String subtitle,
                      boolean selectable,
                      Action action) {
            this.id = id;
            // A null title becomes an empty string, so getTitle never returns null, whereas
            // subtitle stays as passed.
            this.title = (title == null) ? "" : title;
            this.count = count;
            this.subtitle = subtitle;
            this.selectable = selectable;
            this.action = action;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public void runAction() {
            action.run();
        }
    }

    /**
     * Action callback attached to an option.
     */
    public interface Action {
        void run();
    }

    /**
     * Listener for selection/cancellation events.
     */
    public interface Listener {
        void onSelect(Option option);

        void onCancel();
    }

    public final Activity activity;

    public final Listener listener;

    public final List<Option> items = new ArrayList<>();

    /**
     * Never negative after construction, and 0 selects the default sizing rules in
     * adjustListHeight.
     */
    public final int maxVisible;

    /**
     * Stays null until show builds the dialog, and dismissDialog checks for this.
     */
    public AlertDialog dialog;

    public SelectableListAdapter adapter;
    public Button confirmButton;
    public TextView titleView;
    public TextView messageView;
    public TextView placeholderView;

    /**
     * Reset to 0 by each show and afterwards changed only through setSelectedIndex, which rejects
     * indexes out of range.
     */
    public int selectedIndex;

    /**
     * Creates a selection dialog for the given activity.
     *
     * @param activity context activity
     * @param listener selection listener
     * @param maxVisible number of rows to size the list for, or 0 for the default
     */
    public SelectionDialog(Activity activity,
                           Listener listener,
                           int maxVisible) {
        this.activity = activity;
        this.listener = listener;
        // A negative argument becomes 0, which takes the default sizing path.
        this.maxVisible = Math.max(maxVisible, 0);
    }

    public AlertDialog show(CharSequence title,
                            CharSequence enabledMessage,
                            List<Option> options,
                            boolean cancelable) {
        if (!isActivityAlive()) {
            return null;
        }

        // The list is replaced rather than appended to, so calling show again on the same instance
        // does not accumulate options, and selection restarts at the first row.
        items.clear();
        items.addAll(options);
        selectedIndex = 0;

        Context safeContext = PlaybackDialogs.createLocalizedContext(activity);
        // Cloning the inflater with the localized context makes the inflated views take their
        // context and resources from it.
        LayoutInflater inflater = LayoutInflater.from(activity)
                .cloneInContext(safeContext);

        View dialogView = inflater.inflate(LayoutIds.dialog_selection, null);
        PaddingUtil.applyPadding(dialogView);
        FontUtils.applyViewFonts(dialogView);
        applyDirection(dialogView);

        titleView = (TextView) dialogView.findViewById(ViewIds5.title);
        messageView = (TextView) dialogView.findViewById(ViewIds5.message);
        placeholderView = (TextView) dialogView.findViewById(ViewIds5.empty_text);

        confirmButton = (Button) dialogView.findViewById(ViewIds5.confirm_button);
        Button cancelButton = (Button) dialogView.findViewById(ViewIds5.cancel_button);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(ViewIds5.recycler_view);

        PaddingUtil.applyPadding(recyclerView);
        styleButtons(cancelButton, confirmButton);

        // This only checks that all three text views were found, throwing NullPointerException
        // before any of them is used.
        releaseViews();
        // Must run after items is filled, because the row count comes from items.size().
        adjustListHeight(recyclerView);

        titleView.setText(title);

        if (!TextUtils.isEmpty(enabledMessage)) {
            messageView.setText(enabledMessage);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // Both clicking and focusing a row move the selection, so the confirm label follows the
        // focused row as well.
        adapter = new SelectableListAdapter(new SelectableListAdapter.ItemSelectionListener() {
            @Override
            public void onItemClick(int position) {
                setSelectedIndex(position);
            }

            @Override
            public void onItemFocused(int position) {
                setSelectedIndex(position);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setLayoutDirection(getLayoutDirection());
        recyclerView.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        cancelButton.setOnClickListener(v -> cancelSelection());
        confirmButton.setOnClickListener(v -> {
            // Ignores the press when there is nothing valid to confirm.
            if (items.isEmpty() || selectedIndex >= items.size()) {
                return;
            }

            Option option = items.get(selectedIndex);
            // dismissDialog clears the cancel listener before dismissing, so the Listener receives
            // onSelect and no later onCancel from this dialog.
            dismissDialog();
            listener.onSelect(option);
        });

        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, ThemeRes.selection_dialog);

        builder.setView(dialogView);
        // Fires when the dialog itself is cancelled, such as by back or an outside touch. The
        // cancel button instead goes through cancelSelection, which clears this listener first, so
        // onCancel arrives once.
        builder.setOnCancelListener(dialog -> listener.onCancel());

        dialog = builder.create();
        dialog.setCancelable(cancelable);
        // One flag controls both the back key and touches outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // Uses the window's decor view when there is a window, and otherwise the inflated layout.
        PaddingUtil.applyPadding(
                dialog.getWindow() != null
                        ? dialog.getWindow().getDecorView()
                        : dialogView
        );

        FontUtils.applyFontsToDialog(dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout draws a background.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            PaddingUtil.applyPadding(window.getDecorView());
            applyDirection(window.getDecorView());
            MediaUtils.applyDialogWindow(dialog, activity);

            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the activity behind the dialog to 70 percent.
            params.dimAmount = 0.70f;
            window.setAttributes(params);

            int minimumPadding = activity.getResources()
                    .getDimensionPixelSize(DimenIds.dialog_inset);

            PaddingUtil.setPadding(
                    window.getDecorView(),
                    minimumPadding,
                    0,
                    minimumPadding,
                    minimumPadding
            );
        }

        // The adapter is filled last, and updateConfirmButton needs confirmButton and
        // placeholderView, which the inflation above assigned.
        adapter.setItems(items, selectedIndex);
        updateConfirmButton();

        return dialog;
    }

    /** Sizes the list for a limited number of rows within a share of the screen height. */
    public final void adjustListHeight(RecyclerView recyclerView) {
        // Example with maxVisible 0, portrait, not a large screen, 5 items, row height 100, chrome
        // 20, list_max_height 500 and a screen 2000 pixels high: fallbackRows = min(5, 3) = 3,
        // estimate = 320, maxAllowed = 2000 * 0.38 = 760, cap = min(500, 760) = 500, and height =
        // max(120, min(500, 320)) = 320.
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

        int resultsHeight = activity.getResources()
                .getDimensionPixelSize(DimenIds.list_max_height);

        int rowHeight = activity.getResources()
                .getDimensionPixelSize(DimenIds.list_row_height);

        // With an explicit row count, each row is given at least the list_row_min_height size.
        if (maxVisible > 0) {
            int compactRowHeight = activity.getResources()
                    .getDimensionPixelSize(DimenIds.list_row_min_height);

            rowHeight = Math.max(
                    rowHeight,
                    compactRowHeight
            );
        }

        int verticalChrome = activity.getResources()
                .getDimensionPixelSize(DimenIds.list_padding_top)
                + activity.getResources()
                .getDimensionPixelSize(DimenIds.list_padding_bottom);

        // Rows to fit are capped by the item count but never fall below 1, so an empty list still
        // reserves one row.
        int fallbackRows = maxVisible > 0
                ? Math.max(
                1,
                Math.min(items.size(), maxVisible)
        )
                : Math.max(
                1,
                Math.min(
                        items.size(),
                        MediaUtils.isLandscape(activity) ? 2 : 3
                )
        );

        // Large screens in default mode replace the row count above with 3 rows in landscape or 4
        // in portrait.
        if (maxVisible == 0 && MediaUtils.isLargeScreen(activity)) {
            fallbackRows = Math.max(
                    1,
                    Math.min(
                            items.size(),
                            MediaUtils.isLandscape(activity) ? 3 : 4
                    )
            );
        }

        int estimatedHeight = fallbackRows * rowHeight + verticalChrome;

        // An explicit row count allows a larger share of the screen height. Default mode is also
        // capped by list_max_height below.
        float maxHeightRatio = maxVisible > 0
                ? (MediaUtils.isLandscape(activity) ? 0.55f : 0.68f)
                : (MediaUtils.isLandscape(activity) ? 0.34f : 0.38f);
        int maxAllowedHeight =
                (int) (activity.getResources().getDisplayMetrics().heightPixels * maxHeightRatio);

        // The floor is one row plus padding, so the list never collapses even when the cap is
        // smaller than that.
        params.height = Math.max(
                rowHeight + verticalChrome,
                Math.min(maxVisible > 0 ? maxAllowedHeight : Math.min(resultsHeight, maxAllowedHeight), estimatedHeight)
        );

        recyclerView.setLayoutParams(params);
    }
    public final void styleButtons(Button cancelButton,
                                   Button confirmButton) {
        int primaryColor = ContextCompat.getColor(
                activity,
                ResourceIds7.accent
        );

        int whiteColor = ContextCompat.getColor(
                activity,
                android.R.color.white
        );

        int blackColor = ContextCompat.getColor(
                activity,
                android.R.color.black
        );

        // Cancel gets white text with its tint cleared, while confirm gets black text on an
        // accent-colored tint.
        cancelButton.setTextColor(whiteColor);
        confirmButton.setTextColor(blackColor);

        cancelButton.setBackgroundTintList(null);
        confirmButton.setBackgroundTintList(
                ColorStateList.valueOf(primaryColor)
        );
    }

    public final void applyDirection(View view) {
        // Stops the recursion at missing views.
        if (view == null) {
            return;
        }

        int layoutDirection = getLayoutDirection();

        PaddingUtil.applyPadding(view);

        view.setLayoutDirection(layoutDirection);
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                // Recurses through the whole subtree, so every descendant gets padding and
                // direction, not only direct children.
                applyDirection(viewGroup.getChildAt(index));
            }
        }
    }

    public final void releaseViews() {
        java.util.Objects.requireNonNull(titleView);
        java.util.Objects.requireNonNull(messageView);
        java.util.Objects.requireNonNull(placeholderView);
    }

    public final void dismissDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }

        // Removes the cancel listener so this dismissal cannot lead to a later onCancel.
        dialog.setOnCancelListener(null);
        dialog.dismiss();
    }

    public final void cancelSelection() {
        dismissDialog();
        listener.onCancel();
    }

    public final boolean isActivityAlive() {
        return !activity.isFinishing()
                && !activity.isDestroyed();
    }

    /**
     * Reads language (default "en"), rtl_support as an int that counts as on only when it equals 1
     * (default 1), and manual_rtl (default false), then lets LocaleUtils.isRtl decide between RTL
     * and LTR.
     */
    public final int getLayoutDirection() {
        android.content.SharedPreferences prefs = activity.getSharedPreferences(
                "Preferences",
                android.content.Context.MODE_PRIVATE
        );

        String language = prefs.getString(
                "selectedLanguage",
                "en"
        );

        boolean rtlSupport = prefs.getInt(
                "rtl_support",
                1
        ) == 1;

        boolean manualRtl = prefs.getBoolean(
                "manual_rtl",
                false
        );

        boolean rtl = LocaleUtils.isRtl(
                language,
                rtlSupport,
                manualRtl
        );

        return rtl
                ? View.LAYOUT_DIRECTION_RTL
                : View.LAYOUT_DIRECTION_LTR;
    }

    public final void setSelectedIndex(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }

        selectedIndex = index;

        // The adapter is null until show creates it, so early calls update only the index and the
        // button.
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }

        updateConfirmButton();
    }

    /**
     * Needs confirmButton and placeholderView, which exist only after show has inflated the
     * layout.
     */
    public final void updateConfirmButton() {
        boolean hasItems = !items.isEmpty();

        placeholderView.setVisibility(
                hasItems ? View.GONE : View.VISIBLE
        );

        confirmButton.setEnabled(hasItems);
        confirmButton.setAlpha(hasItems ? 1f : 0.5f);

        // With no items, the placeholder shows and confirm is disabled at half alpha with the
        // default label.
        if (!hasItems || selectedIndex >= items.size()) {
            confirmButton.setText(
                    PlaybackDialogs.resolveString(
                            activity,
                            ResourceIds5.confirm_label
                    )
            );
            return;
        }

        Option selectedOption = items.get(selectedIndex);

        // The button shows the selected option's subtitle when one is set, so an option with
        // subtitle "Play" labels it "Play"; otherwise it shows confirm_label.
        if (TextUtils.isEmpty(selectedOption.getSubtitle())) {
            confirmButton.setText(
                    PlaybackDialogs.resolveString(
                            activity,
                            ResourceIds5.confirm_label
                    )
            );
        } else {
            confirmButton.setText(selectedOption.getSubtitle());
        }
    }
}
