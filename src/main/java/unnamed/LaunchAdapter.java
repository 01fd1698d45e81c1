/*
 * Shows one checkable row per language code, naming each language in its own tongue. The row is
 * checked when its code matches the stored "selectedLanguage", which defaults to "en". setup must
 * run before any row binds; the empty default list keeps the count at zero until then. A tap saves
 * the code, switches the activity's resources to that locale and recreates the activity so that
 * its text reloads in the new language.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The first launch's language list: a tap stores the language ("selectedLanguage") and applies it. */
public class LaunchAdapter extends RecyclerView.Adapter<LaunchAdapter.LanguageHolder> {
    public List<String> languages = new ArrayList<>();
    public Activity activity;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public void setup(List languages, Activity activity, SharedPreferences preferences, SharedPreferences.Editor editor) {
        // The given list is kept as it is rather than copied.
        this.languages = languages;
        this.activity = activity;
        this.preferences = preferences;
        this.editor = editor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder((CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemLaunchLanguage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        String code = languages.get(position);
        // Each language is named in its own locale, so "fr" shows as "français" rather than being
        // translated into the current language.
        holder.view.setText(LocaleUtils.toLocale(code).getDisplayLanguage(LocaleUtils.toLocale(code)));
        holder.view.setChecked(code.equals(preferences.getString("selectedLanguage", "en")));
        holder.view.setOnClickListener(v -> {
            // apply writes asynchronously, so the value is already in memory when the recreated
            // activity reads it.
            editor.putString("selectedLanguage", code).apply();
            LocaleUtils.applyLanguage(activity.getResources(), code);
            activity.recreate();
        });
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView view;

        public LanguageHolder(CheckedTextView view) {
            super(view);
            this.view = view;
        }
    }
}
