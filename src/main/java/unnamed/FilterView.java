/*
 * A full-screen filter panel built entirely in code. The user picks content type, genre, quality,
 * sort order and release year through a selection dialog, and results go out through
 * FilterListener. bind fills the option lists, loads the current FilterCriteria into the selection
 * fields and calls render. render rebuilds every row from those fields. Each pick changes one
 * field and renders again. Genres with the same normalized name are merged into one choice, and
 * picking it selects all of their ids. Apply converts the fields into a new FilterCriteria, and
 * Reset restores the defaults.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.seldetia.data.model.FilterCriteria;
import com.seldetia.data.model.genres.Genre;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FilterView extends FrameLayout {

    /**
     * Callbacks fired by the Apply, Reset and close buttons. Each call is skipped while no
     * listener is set.
     */
    public interface FilterListener {
        void onApply(FilterCriteria criteria);

        void onReset();

        void onClose();
    }

    /**
     * A key and label pair used by every picker list. Null parts become empty strings, and in each
     * list built by bind the empty key is the first, "all" entry.
     */
    public static class FilterOption {

        public final String key;
        public final String label;

        public FilterOption(String key, String label) {
            this.key = key == null ? "" : key;
            this.label = label == null ? "" : label;
        }
    }

    /**
     * A year entry whose key has the form "from:to". On apply, its bounds are copied into the
     * criteria.
     */
    public static class YearOption {

        public final String key;
        public final String label;
        public final String fromYear;
        public final String toYear;

        public YearOption(String key, String label, String fromYear, String toYear) {
            this.key = key == null ? "" : key;
            this.label = label == null ? "" : label;
            this.fromYear = fromYear == null ? "" : fromYear;
            this.toYear = toYear == null ? "" : toYear;
        }

        /**
         * The integer bounds are stored as their decimal strings; for example, 1999 and 1999
         * become "1999" and "1999".
         */
        public YearOption(String key, String label, int fromYear, int toYear) {
            this(key, label, String.valueOf(fromYear), String.valueOf(toYear));
        }
    }

    // Genres that share a normalized name, offered as a single choice.
    public static class GenreGroup {

        public final String key;
        public final String label;
        /**
         * Ids of every genre whose normalized name equals key, kept in the order they were first
         * seen.
         */
        public final Set<Integer> genreIds = new LinkedHashSet<>();

        public GenreGroup(String key, String label) {
            this.key = key;
            this.label = label;
        }

        /**
         * True when any of the group's ids is in the selection. findSelectedGroup uses this to
         * decide which group the current selection shows as.
         */
        public boolean matchesAny(Set<Integer> selectedGenreIds) {
            for (Integer genreId : genreIds) {
                if (selectedGenreIds.contains(genreId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The app font, or the default bold face when the font cannot be loaded.
     */
    public final Typeface typeface;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    /**
     * Set by bind. Click handlers read it at click time, so buttons tapped before bind do nothing.
     */
    public FilterListener listener;

    /**
     * The groups from the last render, kept so the Reset handler can render again without
     * rebuilding them.
     */
    public List<GenreGroup> genreGroups = new ArrayList<>();

    /**
     * Genre ids put into the criteria on apply. A picker choice replaces them with one group's
     * ids, while applyCriteria can load ids that belong to no group.
     */
    public final Set<Integer> selectedGenreIds = new LinkedHashSet<>();
    public final List<FilterOption> contentTypes = new ArrayList<>();

    public final List<FilterOption> qualities = new ArrayList<>();

    public final List<FilterOption> sortOptions = new ArrayList<>();

    public final List<YearOption> yearOptions = new ArrayList<>();

    /**
     * Selected keys for each picker. An empty key means the "all" entry, and year holds a
     * "from:to" key.
     */
    public String contentType = "";
    public String quality = "";
    public String sortBy = "latest";
    public String year = "";

    public final int backgroundColor;
    public final int cardColor;
    public final int dividerColor;
    public final int textColor;
    public final int hintColor;
    public final int accentColor;
    public final int buttonTextColor;
    public final int chipColor;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface loadedTypeface = ResourcesCompat.getFont(context, FontRes.appFont);
        typeface = loadedTypeface == null ? Typeface.DEFAULT_BOLD : loadedTypeface;
        // Each theme color falls back to a fixed value when resolveColor's lookup throws.
        backgroundColor = resolveColor(ResourceIds7.colorBackground, Color.rgb(9, 14, 17));
        cardColor = resolveColor(ResourceIds7.colorCard, Color.rgb(28, 37, 40));
        dividerColor = resolveColor(ResourceIds7.colorDivider, Color.rgb(30, 42, 47));
        textColor = resolveColor(ResourceIds7.colorText, Color.WHITE);
        hintColor = resolveColor(ResourceIds7.colorHint, Color.rgb(150, 154, 164));
        accentColor = resolveColor(ResourceIds7.colorAccent, Color.WHITE);
        buttonTextColor = resolveColor(ResourceIds7.colorOnAccent, Color.BLACK);
        chipColor = resolveColor(ResourceIds7.colorChip, Color.rgb(25, 34, 37));

        setBackgroundColor(backgroundColor);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        setTextDirection(View.TEXT_DIRECTION_LOCALE);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(false);
        scrollView.setClipToPadding(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        contentLayout.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // The large bottom padding lets the last row scroll clear of the footer, which overlays
        // the bottom of the scroll view.
        PaddingUtil.setPadding(
                contentLayout,
                dp(18),
                dp(42),
                dp(18),
                dp(118)
        );

        scrollView.addView(contentLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        addView(scrollView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));

        footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        footerLayout.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        PaddingUtil.setPadding(
                footerLayout,
                dp(18),
                dp(10),
                dp(18),
                dp(18)
        );
        footerLayout.setBackgroundColor(backgroundColor);

        // The footer is added after the scroll view, so it is drawn on top of it along the bottom
        // edge.
        addView(footerLayout, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
        ));

        // The footer's bottom padding grows by the system-bar inset so the Apply button sits above
        // the navigation bar. API 30 and later read the typed insets; older levels read the system
        // window inset. The insets are returned unconsumed.
        setOnApplyWindowInsetsListener((view, insets) -> {
            int bottomInset = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? insets.getInsets(WindowInsets.Type.systemBars()).bottom
                    : insets.getSystemWindowInsetBottom();

            PaddingUtil.setPadding(
                    footerLayout,
                    dp(18),
                    dp(10),
                    dp(18),
                    dp(18) + bottomInset
            );

            return insets;
        });
    }

    // Falls back to the given color when the resource cannot be resolved.
    public final int resolveColor(int resId, int fallback) {
        try {
            return ContextCompat.getColor(getContext(), resId);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    public void bind(
            FilterCriteria currentCriteria,
            List<FilterOption> contentOptions,
            List<String> qualityOptions,
            List<Genre> genres,
            String releaseYearRule,
            FilterListener listener
    ) {
        // All option lists and the genre selection are cleared first, so bind can run again
        // without duplicating entries.
        this.listener = listener;

        selectedGenreIds.clear();
        contentTypes.clear();
        qualities.clear();
        sortOptions.clear();
        yearOptions.clear();

        contentTypes.add(new FilterOption("", resString(ResourceIds5.allTypes)));

        // With no supplied options, three built-in types are offered. Supplied options keep their
        // key, and labelFor swaps in a localized label when it recognizes the type.
        if (contentOptions == null || contentOptions.isEmpty()) {
            contentTypes.add(new FilterOption("movie", resString(ResourceIds5.movies)));
            contentTypes.add(new FilterOption("serie", resString(ResourceIds5.series)));
            contentTypes.add(new FilterOption("anime", resString(ResourceIds5.anime)));
        } else {
            for (FilterOption option : contentOptions) {
                contentTypes.add(new FilterOption(option.key, labelFor(option)));
            }
        }

        qualities.add(new FilterOption("", resString(ResourceIds5.allQualities)));
        addQualityOptions(qualityOptions);

        sortOptions.add(new FilterOption("latest", resString(ResourceIds5.sortLatest)));
        sortOptions.add(new FilterOption("rating", resString(ResourceIds5.sortRating)));
        sortOptions.add(new FilterOption("year", resString(ResourceIds5.sortYear)));
        sortOptions.add(new FilterOption("views", resString(ResourceIds5.sortViews)));

        addYears(releaseYearRule);
        // Criteria are applied after the option lists exist, but the keys are not checked against
        // them. An unknown key simply shows the first entry's label.
        applyCriteria(currentCriteria);

        List<GenreGroup> groups = buildGenreGroups(genres);
        render(groups);
    }

    public final LinearLayout.LayoutParams createMatchWidthParams() {
        return new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and rounding. Example: 18 at
     * density 2.75 gives 49.5, which rounds to 50.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It returns null when the chain
     * ends without one, and showPicker then does nothing.
     */
    public final Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Prepends an empty-key entry labelled with the genres title. Picking that entry clears the
     * genre selection.
     */
    public final List<FilterOption> withAllOption(List<GenreGroup> groups) {
        List<FilterOption> options = new ArrayList<>();
        options.add(new FilterOption("", resString(ResourceIds5.genres)));

        for (GenreGroup group : groups) {
            options.add(new FilterOption(group.key, group.label));
        }

        return options;
    }

    /**
     * An empty or null key gives null, and the genre picker treats null as clearing the selection.
     */
    public final GenreGroup findGroup(List<GenreGroup> groups, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        for (GenreGroup group : groups) {
            if (group.key.equals(key)) {
                return group;
            }
        }

        return null;
    }

    /**
     * Returns null for the empty all-years key, so buildCriteria sets no year bounds. It also
     * returns null for a key not in the list, such as a multi-year range loaded from criteria.
     */
    public final YearOption findYearOption(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        for (YearOption option : yearOptions) {
            if (option.key.equals(key)) {
                return option;
            }
        }

        return null;
    }

    public final List<SelectionDialog2.Option> toPickerOptions(List<FilterOption> options) {
        List<SelectionDialog2.Option> pickerOptions = new ArrayList<>();

        for (FilterOption option : options) {
            pickerOptions.add(new SelectionDialog2.Option(option.key, option.label));
        }

        return pickerOptions;
    }

    public final List<FilterOption> toYearItems() {
        List<FilterOption> items = new ArrayList<>();

        for (YearOption option : yearOptions) {
            items.add(new FilterOption(option.key, option.label));
        }

        return items;
    }

    /**
     * Merges genres by normalized name. For example, " Action " and "action" share the key
     * "action", take the first spelling seen (with spaces collapsed) as their label, and collect
     * both ids. Null genres and blank names are skipped. The LinkedHashMap keeps groups in
     * first-seen order.
     */
    public final List<GenreGroup> buildGenreGroups(List<Genre> genres) {
        Map<String, GenreGroup> groupMap = new LinkedHashMap<>();

        if (genres == null) {
            return new ArrayList<>();
        }

        for (Genre genre : genres) {
            if (genre == null || TextUtils.isEmpty(genre.getName())) {
                continue;
            }

            String cleanName = normalizeSpaces(genre.getName());
            String key = normalizeKey(cleanName);

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            GenreGroup group = groupMap.get(key);

            if (group == null) {
                group = new GenreGroup(key, cleanName);
                groupMap.put(key, group);
            }

            group.genreIds.add(genre.getId());
        }

        return new ArrayList<>(groupMap.values());
    }

    /**
     * Returns the first group, in list order, that shares any id with the selection. When the
     * selection holds ids from several groups, only the first of them is shown.
     */
    public final GenreGroup findSelectedGroup(List<GenreGroup> groups) {
        for (GenreGroup group : groups) {
            if (group.matchesAny(selectedGenreIds)) {
                return group;
            }
        }

        return null;
    }

    public final String selectedKey(List<GenreGroup> groups) {
        GenreGroup selected = findSelectedGroup(groups);
        return selected == null ? "" : selected.key;
    }

    public final String selectedLabel(List<GenreGroup> groups) {
        GenreGroup selected = findSelectedGroup(groups);
        return selected == null ? resString(ResourceIds5.genres) : selected.label;
    }

    // Label of the option with the given key, or of the first option when none matches.
    public final String findLabel(List<FilterOption> options, String key) {
        for (FilterOption option : options) {
            // A null key is compared as the empty string, so it matches the "all" entry.
            if (option.key.equals(key == null ? "" : key)) {
                return option.label;
            }
        }

        return options.isEmpty() ? "" : options.get(0).label;
    }

    public final String yearLabel() {
        YearOption selected = findYearOption(year);
        return selected == null ? resString(ResourceIds5.allYears) : selected.label;
    }

    /**
     * Skips blank values and values whose normalized key is already present. For example, "HD"
     * followed by " hd " adds one option. The option's key is the first spelling with its spaces
     * collapsed, "HD", not the lowercase key.
     */
    public final void addQualityOptions(List<String> qualityOptions) {
        if (qualityOptions == null) {
            return;
        }

        Set<String> existing = new HashSet<>();

        for (String rawQuality : qualityOptions) {
            if (TextUtils.isEmpty(rawQuality)) {
                continue;
            }

            String label = normalizeSpaces(rawQuality);
            String key = normalizeKey(label);

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (existing.add(key)) {
                qualities.add(new FilterOption(label, label));
            }
        }
    }

    public final String normalizeSpaces(String value) {
        if (value == null) {
            return "";
        }

        // Trims the value and collapses whitespace runs; "  4K   UHD " becomes "4K UHD".
        return value.trim().replaceAll("\\s+", " ");
    }

    public final String normalizeKey(String value) {
        // Locale.US keeps lowercasing the same on every device locale.
        return normalizeSpaces(value).toLowerCase(Locale.US);
    }

    /**
     * Recognizes the three built-in types by key or by English plural label and swaps in the
     * localized string. Any other option keeps its own label.
     */
    public final String labelFor(FilterOption option) {
        String key = normalizeKey(option.key);
        String label = normalizeKey(option.label);

        if ("movie".equals(key) || "movies".equals(label)) {
            return resString(ResourceIds5.movies);
        }

        if ("serie".equals(key) || "series".equals(label)) {
            return resString(ResourceIds5.series);
        }

        if ("anime".equals(key) || "animes".equals(label)) {
            return resString(ResourceIds5.anime);
        }

        return option.label;
    }

    public final String resString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Adds one single-year entry keyed "Y:Y" for each year from the current year down to 1960,
     * after the all-years entry. A current year N therefore adds N − 1959 entries.
     */
    public final void addYears(String releaseYearRule) {
        yearOptions.add(new YearOption("", resString(ResourceIds5.allYears), "", ""));

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = currentYear; i >= 1960; i--) {
            yearOptions.add(new YearOption(yearKey(i, i), String.valueOf(i), i, i));
        }
    }

    /**
     * Resets the fields, then takes only the first content type and the first quality from the
     * criteria. Genre ids are added to the set that bind has just cleared.
     */
    public final void applyCriteria(FilterCriteria criteria) {
        contentType = "";
        quality = "";
        sortBy = "latest";
        year = "";

        if (criteria == null) {
            return;
        }

        if (!criteria.getContentTypes().isEmpty()) {
            contentType = criteria.getContentTypes().get(0);
        }

        if (!criteria.getQualities().isEmpty()) {
            quality = criteria.getQualities().get(0);
        }

        if (!TextUtils.isEmpty(criteria.getSortBy())) {
            sortBy = criteria.getSortBy();
        }

        selectedGenreIds.addAll(criteria.getGenres());

        String fromYear = criteria.getReleaseFromYearAsString();
        String toYear = criteria.getReleaseToYearAsString();
        String exactYear = criteria.getReleaseYearAsString();

        // A from/to range takes precedence over an exact year. An exact year 2010 becomes
        // "2010:2010" and matches that single-year entry. A from-only value of 2010 becomes
        // "2010:", which matches no entry and shows as all years.
        if (!TextUtils.isEmpty(fromYear) || !TextUtils.isEmpty(toYear)) {
            year = rangeKey(fromYear, toYear);
        } else if (!TextUtils.isEmpty(exactYear)) {
            year = rangeKey(exactYear, exactYear);
        }
    }

    public final String yearKey(int fromYear, int toYear) {
        return fromYear + ":" + toYear;
    }

    public final String rangeKey(String fromYear, String toYear) {
        String safeFrom = fromYear == null ? "" : fromYear;
        String safeTo = toYear == null ? "" : toYear;

        return safeFrom + ":" + safeTo;
    }

    /**
     * Rebuilds all views from the current fields. The footer is cleared too, so the Apply button
     * is not added twice. Each picker callback sets one field and calls render, so the rows show
     * the new choice.
     */
    public final void render(List<GenreGroup> groups) {
        this.genreGroups = groups;

        contentLayout.removeAllViews();
        footerLayout.removeAllViews();

        addHeader();
        addDivider();

        addPickerRow(
                resString(ResourceIds5.contentTypeTitle),
                findLabel(contentTypes, contentType),
                contentTypes,
                contentType,
                key -> {
                    contentType = key;
                    render(groups);
                }
        );

        addGenreSection(groups);

        addPickerRow(
                resString(ResourceIds5.qualityTitle),
                findLabel(qualities, quality),
                qualities,
                quality,
                key -> {
                    quality = key;
                    render(groups);
                }
        );

        addPickerRow(
                resString(ResourceIds5.sortTitle),
                findLabel(sortOptions, sortBy),
                sortOptions,
                sortBy,
                key -> {
                    sortBy = key;
                    render(groups);
                }
        );

        addYearRow(groups);
        addApplyButton();
    }

    public final void addHeader() {
        LinearLayout headerLayout = new LinearLayout(getContext());
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        headerLayout.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        PaddingUtil.setPadding(
                headerLayout,
                0,
                0,
                0,
                dp(18)
        );

        TextView title = new TextView(getContext());
        title.setText(ResourceIds5.filterTitle);
        title.setTextColor(textColor);
        title.setTextSize(24f);
        title.setTypeface(typeface);
        title.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        title.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        headerLayout.addView(title, new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
        ));

        TextView reset = createLabel(resString(ResourceIds5.reset));
        // Clears the fields first, then notifies the listener, then redraws with the stored groups
        // so the rows show the defaults.
        reset.setOnClickListener(v -> {
            reset();

            if (listener != null) {
                listener.onReset();
            }

            render(genreGroups);
        });

        headerLayout.addView(reset);

        FrameLayout closeButton = new FrameLayout(getContext());
        closeButton.setBackground(roundedBackground(chipColor, dp(20)));
        closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });

        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(IconIds.close);
        closeIcon.setColorFilter(textColor);
        PaddingUtil.setPadding(
                closeIcon,
                dp(10),
                dp(10),
                dp(10),
                dp(10)
        );

        closeButton.addView(closeIcon, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        ));

        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        closeParams.setMarginStart(dp(14));

        headerLayout.addView(closeButton, closeParams);

        contentLayout.addView(headerLayout);
    }

    public final void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(dividerColor);

        // The height is at least one pixel, so the line stays visible when a low density rounds
        // 1dp down to 0.
        contentLayout.addView(divider, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                Math.max(1, dp(1))
        ));
    }

    public final void addGenreSection(List<GenreGroup> groups) {
        addPickerRow(
                resString(ResourceIds5.genres),
                selectedLabel(groups),
                withAllOption(groups),
                selectedKey(groups),
                groupKey -> {
                    // Clearing first makes the genre choice single. Picking a group replaces any
                    // earlier ids, and the empty-key entry leaves none selected.
                    selectedGenreIds.clear();

                    GenreGroup selectedGroup = findGroup(groups, groupKey);

                    if (selectedGroup != null) {
                        selectedGenreIds.addAll(selectedGroup.genreIds);
                    }

                    render(groups);
                }
        );
    }

    /**
     * Adds a section title and a tappable row showing value. A tap opens the picker with the
     * options and selected key captured at render time, and the chosen key is passed to
     * valueListener.
     */
    public final void addPickerRow(
            String label,
            String value,
            List<FilterOption> options,
            String selectedKey,
            ValueListener valueListener
    ) {
        addSectionTitle(label, null, null);

        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        valueView.setSingleLine(true);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        valueView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        valueView.setMinHeight(dp(58));
        PaddingUtil.setPadding(
                valueView,
                dp(20),
                0,
                dp(20),
                0
        );
        valueView.setTextSize(18f);
        valueView.setTypeface(typeface);
        valueView.setTextColor(textColor);
        valueView.setBackground(roundedBackground(chipColor, dp(14)));
        valueView.setOnClickListener(v -> showPicker(options, selectedKey, valueListener));

        contentLayout.addView(valueView, createMatchWidthParams());
    }

    public final void addYearRow(List<GenreGroup> groups) {
        addPickerRow(
                resString(ResourceIds5.releaseYearTitle),
                yearLabel(),
                toYearItems(),
                year,
                key -> {
                    year = key;
                    render(groups);
                }
        );
    }

    /**
     * The action link is added only when actionText is non-empty, and a null action makes tapping
     * it do nothing.
     */
    public final void addSectionTitle(String title, String actionText, Runnable action) {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        titleLayout.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        PaddingUtil.setPadding(
                titleLayout,
                0,
                dp(24),
                0,
                dp(12)
        );

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(18f);
        titleView.setTypeface(typeface);
        titleView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        titleView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        titleLayout.addView(titleView, new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
        ));

        if (!TextUtils.isEmpty(actionText)) {
            TextView actionView = new TextView(getContext());
            actionView.setText(actionText);
            actionView.setTextColor(hintColor);
            actionView.setTextSize(14f);
            actionView.setGravity(Gravity.CENTER);
            actionView.setTypeface(typeface);
            actionView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            actionView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            actionView.setOnClickListener(v -> {
                if (action != null) {
                    action.run();
                }
            });

            titleLayout.addView(actionView);
        }

        contentLayout.addView(titleLayout);
    }

    public final void addApplyButton() {
        TextView applyButton = createButton(resString(ResourceIds5.apply));
        applyButton.setOnClickListener(v -> {
            if (listener != null) {
                // The criteria are built from the current fields at the moment of the tap.
                listener.onApply(buildCriteria());
            }
        });

        footerLayout.addView(applyButton, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                dp(58)
        ));
    }

    public final void showPicker(
            List<FilterOption> options,
            String selectedKey,
            ValueListener listener
    ) {
        Activity activity = findActivity(getContext());

        // Without a hosting Activity, or with an empty option list, no dialog is shown.
        if (activity == null || options.isEmpty()) {
            return;
        }

        SelectionDialog2.show(
                activity,
                toPickerOptions(options),
                selectedKey,
                option -> listener.onClick(option.key)
        );
    }

    public final TextView createLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(15f);
        textView.setTypeface(typeface);
        textView.setGravity(Gravity.CENTER);
        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        return textView;
    }

    public final TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18f);
        button.setTypeface(typeface);
        button.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        button.setTextColor(buttonTextColor);
        button.setBackground(roundedBackground(accentColor, dp(16)));

        return button;
    }

    public final GradientDrawable roundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);

        return drawable;
    }

    /**
     * Uses the same defaults as applyCriteria with null criteria. The genre set is cleared here
     * because applyCriteria depends on bind to clear it.
     */
    public final void reset() {
        contentType = "";
        quality = "";
        sortBy = "latest";
        year = "";
        selectedGenreIds.clear();
    }

    /**
     * Empty keys add no content type or quality, while sortBy is always set. Year bounds come only
     * from a YearOption found for the year key. Genre ids are copied into a new list, so later
     * changes to the set do not reach the returned criteria.
     */
    public final FilterCriteria buildCriteria() {
        FilterCriteria criteria = new FilterCriteria();

        if (!TextUtils.isEmpty(contentType)) {
            criteria.addContentType(contentType);
        }

        if (!TextUtils.isEmpty(quality)) {
            criteria.addQuality(quality);
        }

        criteria.setSortBy(sortBy);

        YearOption selectedYearOption = findYearOption(year);

        if (selectedYearOption != null) {
            criteria.setReleaseFromYear(selectedYearOption.fromYear);
            criteria.setReleaseToYear(selectedYearOption.toYear);
        }

        criteria.setGenres(new ArrayList<>(selectedGenreIds));

        return criteria;
    }

    /**
     * Receives the key of the option picked in the dialog.
     */
    public interface ValueListener {
        void onClick(String value);
    }
}
