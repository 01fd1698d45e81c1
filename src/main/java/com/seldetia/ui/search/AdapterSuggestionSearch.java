/*
 * Keeps a list of recent search queries in private SharedPreferences as a JSON object with an
 * items array, and shows them in a RecyclerView, newest first. saveQuery only writes storage; the
 * shown list changes only on reloadHistory or clearHistory. Taps on a row go to the listener set
 * with setOnItemClickListener.
 */
package com.seldetia.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class AdapterSuggestionSearch extends RecyclerView.Adapter<AdapterSuggestionSearch.ViewHolder> {
    /**
     * Key of the JSON history string in the "PREF_RECENT_SEARCH" file.
     */
    private static final String PREF_KEY_HISTORY = "_SEARCH_HISTORY_KEY";

    public final SharedPreferences preferences;
    public OnItemClickListener itemClickListener;
    /**
     * Stored history reversed, so index 0 is the newest query.
     */
    public List items;

    public AdapterSuggestionSearch(Context context) {
        this.preferences = context.getSharedPreferences("PREF_RECENT_SEARCH", Context.MODE_PRIVATE);
        this.items = loadHistory();
        // Stored order is oldest first, since saveQuery appends; reversing puts the newest at the
        // top.
        Collections.reverse(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Queries shorter than 2 characters after normalising are ignored. A case-insensitive
     * duplicate is removed before the query is appended, so it moves to the end. Example: history
     * ["Foo", "bar"] and saveQuery("  foo ") gives ["bar", "foo"]. Above 8 entries, the oldest at
     * index 0 is dropped.
     */
    public void saveQuery(String query) {
        String normalizedQuery = normalizeQuery(query);
        if (normalizedQuery.length() < 2) return;

        SearchObject store = new SearchObject(loadHistory());
        // drop earlier entries that match ignoring case and extra whitespace
        for (int i = store.items.size() - 1; i >= 0; i--) {
            if (comparisonKey((String) store.items.get(i)).equals(comparisonKey(normalizedQuery))) {
                store.items.remove(i);
            }
        }
        store.items.add(normalizedQuery);
        if (store.items.size() > 8) {
            store.items.remove(0);
        }
        String json = buildGson().toJson(store, SearchObject.class);
        preferences.edit().putString(PREF_KEY_HISTORY, json).apply();
    }

    public void clearHistory() {
        preferences.edit().remove(PREF_KEY_HISTORY).apply();
        reloadHistory();
    }

    /**
     * The registered adapter reads the items array into a new SearchObject as strings.
     */
    public final Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(SearchObject.class, (JsonDeserializer<SearchObject>) (json, typeOfT, context) -> {
                    JsonArray itemsArray = json.getAsJsonObject().getAsJsonArray("items");
                    List parsed = new ArrayList<>();
                    for (JsonElement element : itemsArray) {
                        parsed.add(element.getAsString());
                    }
                    return new SearchObject(parsed);
                })
                .create();
    }

    public final List loadHistory() {
        String json = preferences.getString(PREF_KEY_HISTORY, "");
        // With no saved key, getString returns the "" default, which gives an empty history.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        SearchObject store = new Gson().fromJson(json, SearchObject.class);
        return store != null && store.items != null ? store.items : new ArrayList<>();
    }

    public final String normalizeQuery(String query) {
        if (query == null) return "";
        // Trims the query and folds each run of whitespace into one space: " a   b " becomes "a
        // b".
        return query.trim().replaceAll("\\s+", " ");
    }

    public final String comparisonKey(String query) {
        return normalizeQuery(query).toLowerCase(Locale.ROOT);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        String selectedItem = (String) items.get(position);
        holder.textView.setText(selectedItem);
        // A listener must be set before a row is tapped. The position passed is the one captured
        // at bind time.
        holder.container.setOnClickListener(v -> itemClickListener.onItemClick(v, selectedItem, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.item_search_suggestion, viewGroup, false);
        return new ViewHolder(view);
    }

    // caches the row's text and container views
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(ViewIds.suggestion_text);
            container = itemView.findViewById(ViewIds.suggestion_container);
        }
    }

    /**
     * Rereads storage and redraws every row; after saveQuery this is what makes the new query
     * appear.
     */
    public void reloadHistory() {
        items = loadHistory();
        Collections.reverse(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final OnItemClickListener typeface) {
        this.itemClickListener = typeface;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String typeface, int position);
    }

    public class SearchObject implements Serializable {
        public List items;

        public SearchObject(List items) {
            this.items = items;
        }
    }
}
