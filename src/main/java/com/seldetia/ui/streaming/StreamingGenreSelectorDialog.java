/*
 * Shows a full-screen bottom sheet for picking a genre. showGenreDialog puts an id-0 "all genres"
 * entry in front of the given list and finds the row for the current selection. It hands both to
 * GenreAdapter, which highlights that row and passes taps to a wrapper that calls the caller's
 * listener and then dismisses. Once the dialog shows, its window and sheet are stretched to fill
 * the screen, and the list scrolls so the selected row sits near its vertical middle.
 */
package com.seldetia.ui.streaming;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.genres.Genre;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.PaddingUtil;
import unnamed.StringIds;
import unnamed.ThemeRes;
import unnamed.ViewIds;

public final class StreamingGenreSelectorDialog {

    private StreamingGenreSelectorDialog() {
    }

    /**
     * Linear search by id. When no id matches it returns 0, which in the dialog list is the
     * all-genres entry. For ids [0, 28, 35], looking for 35 gives 2 and looking for 99 gives 0.
     */
    public static int indexOfGenre(List genres, int genreId) {
        for (int index = 0; index < genres.size(); index++) {
            if (((Genre) genres.get(index)).getId() == genreId) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Rounds dp times density; for example, 72dp at density 2.75 gives 198px.
     */
    public static int dpToPx(Activity activity, int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /**
     * Sizes the list to fit its rows, capped at 58% of the screen height. At density 2 with a
     * 2000px-tall screen, 10 rows want 1440px but are capped at 1160px, while 3 rows get 432px.
     */
    public static void setListHeight(Activity activity, RecyclerView list, int itemCount) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int itemHeight = dpToPx(activity, 72);
        int desiredHeight = itemHeight * itemCount;
        int maxHeight = Math.min(desiredHeight, (int) (metrics.heightPixels * 0.58f));
        // Keeps at least one row's height, even when itemCount is 0.
        maxHeight = Math.max(itemHeight, maxHeight);

        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = maxHeight;
        list.setLayoutParams(params);
    }

    public static void showGenreDialog(
            Activity activity,
            List genres,
            int selectedGenreId,
            OnGenreSelectedListener listener
    ) {
        // Shows nothing when the activity is finishing or when there are no genres to list.
        if (activity.isFinishing() || genres.isEmpty()) return;

        BottomSheetDialog dialog =
                new BottomSheetDialog(activity, ThemeRes.genre_selector_sheet);
        View view = LayoutInflater.from(activity).inflate(LayoutIds.dialog_genre_selector, null, false);
        PaddingUtil.applyInsets(view);

        RecyclerView listView = view.findViewById(ViewIds.genre_list);
        ImageButton closeButton = view.findViewById(ViewIds.close_button);

        List dialogGenres =
                new ArrayList<>();

        // Entry with id 0 stands for all genres.
        Genre allGenre = new Genre(0, activity.getString(StringIds.all_genres));

        dialogGenres.add(allGenre);
        dialogGenres.addAll(genres);
        // The index is taken on the combined list, so it already counts the all-genres entry at
        // position 0.
        int selectedIndex = indexOfGenre(dialogGenres, selectedGenreId);
        GenreAdapter adapter = new GenreAdapter(
                dialogGenres,
                selectedIndex,
                genre -> {
                    listener.onGenreSelected(genre);
                    dialog.dismiss();
                }
        );
        listView.setAdapter(adapter);
        listView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        listView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // The combined size, including the all-genres entry, sets the height.
        setListHeight(activity, listView, dialogGenres.size());

        closeButton.setOnClickListener(v -> dialog.dismiss());

        // Taps on the root view that no child consumes also dismiss the sheet.
        view.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The window and sheet are styled in the show listener, after the dialog has set up its
        // window and sheet container.
        dialog.setOnShowListener(d -> {
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0.72f);

                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                // The blur-behind radius is applied only on Android 12 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    window.getAttributes().setBlurBehindRadius(24);
                }

                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                window.setStatusBarColor(Color.BLACK);
                window.setNavigationBarColor(Color.BLACK);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );

                // Display cutout mode exists from Android 9. setAttributes is needed to apply the
                // changed attributes to the window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    window.getAttributes().layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams
                                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(window.getAttributes());
                }
            }

            // design_bottom_sheet is the Material container that hosts the dialog's content view.
            View sheet = dialog.findViewById(R.id.design_bottom_sheet);

            if (sheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);

                // Together these settings keep the sheet fully expanded at the top with no
                // collapsed or dragged state, so it is closed only through dismiss paths.
                behavior.setSkipCollapsed(true);
                behavior.setFitToContents(false);
                behavior.setExpandedOffset(0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);

                sheet.setBackgroundColor(Color.BLACK);
                sheet.setMinimumWidth(activity.getResources().getDisplayMetrics().widthPixels);
                PaddingUtil.applyPadding(sheet, 0, 0, 0, 0);
                sheet.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.requestLayout();
            }

            // Posted so the list has its measured height before the offset is computed.
            listView.post(() -> {
                RecyclerView.LayoutManager layoutManager =
                        listView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    // Puts the selected row about halfway down the list. A 1000px list at density
                    // 2 gives 500 - 64 = 436px from the top, and the offset never goes negative.
                    int offset = Math.max(
                            0,
                            (listView.getHeight() / 2) - dpToPx(activity, 32)
                    );
                    ((LinearLayoutManager) layoutManager)
                            .scrollToPositionWithOffset(selectedIndex, offset);
                } else {
                    listView.scrollToPosition(selectedIndex);
                }
            });

            // Fades and scales the content in from 96% over 180 ms.
            view.setAlpha(0f);
            view.setScaleX(0.96f);
            view.setScaleY(0.96f);
            view.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(180)
                    .start();
        });

        dialog.show();
    }

    public interface OnGenreSelectedListener {
        void onGenreSelected(Genre genre);
    }

    /**
     * The highlighted position is fixed at construction. Choosing a row does not restyle it,
     * because the dialog closes instead.
     */
    public static final class GenreAdapter extends RecyclerView.Adapter {
        public final List genres;
        public final int selectedPosition;
        public final OnGenreSelectedListener listener;

        public GenreAdapter(
                List genres,
                int selectedPosition,
                OnGenreSelectedListener listener
        ) {
            this.genres = genres;
            this.selectedPosition = selectedPosition;
            this.listener = listener;
        }

        @Override
        public GenreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.item_genre_selector, parent, false);
            return new GenreViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGenre((GenreViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return genres.size();
        }

        public void bindGenre(GenreViewHolder holder, int position) {
            Genre genre = (Genre) genres.get(position);
            // The selected row is drawn larger, in white bold text and scaled up. Other rows are
            // grey and normal weight, so recycled views reset every property.
            boolean selected = position == selectedPosition;

            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
            holder.titleView.setGravity(Gravity.CENTER);
            holder.titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            holder.titleView.setText(genre.getName());
            holder.titleView.setTextColor(
                    selected ? Color.WHITE : Color.rgb(138, 138, 138)
            );
            holder.titleView.setTextSize(selected ? 30f : 22f);
            holder.titleView.setTypeface(
                    Typeface.DEFAULT,
                    selected ? Typeface.BOLD : Typeface.NORMAL
            );
            holder.itemView.setScaleX(selected ? 1.04f : 1f);
            holder.itemView.setScaleY(selected ? 1.04f : 1f);
            // This listener is the dialog's wrapper, so a tap both reports the genre and
            // dismisses.
            holder.itemView.setOnClickListener(v -> listener.onGenreSelected(genre));
        }

        public static final class GenreViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleView;

            public GenreViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(ViewIds.genre_title);
            }
        }
    }
}
