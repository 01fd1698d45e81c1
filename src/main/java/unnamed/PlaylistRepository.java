/*
 * Caches an M3U-style playlist in SQLite and pages through it. importPlaylist reads the text line
 * by line inside a transaction, clears both tables, gathers tag lines (#EXTINF, #EXTGRP,
 * #EXTVLCOPT, #KODIPROP, #EXTHTTP) into per-entry state, writes one channel row when a URL line
 * arrives, and finally stores one metadata row with the source URL and count. Header names from
 * every source pass through normalizeHeaderName and are stored per row as a JSON object.
 * queryChannels, getCategories and hasChannelsFor read the cache back, filtering on trimmed
 * lowercase columns. close releases the helper that owns the database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.seldetia.data.model.iptvplaylist.PlaylistItem;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistRepository implements Closeable {
    /**
     * The helper is given the application context rather than the context passed in.
     */
    public final PlaylistDbHelper dbHelper;

    public PlaylistRepository(Context context) {
        dbHelper = new PlaylistDbHelper(context.getApplicationContext());
    }

    /**
     * Null or empty strings become SQL NULL, so absent attributes and empty header maps are stored
     * as NULL rather than ''.
     */
    public static void bindNullableString(SQLiteStatement statement, int index, String value) {
        if (TextUtils.isEmpty(value)) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Splits "url|Name=value&Name=value" into the stream URL and its request headers.
    public final ParsedEntry parseEntry(String rawValue, Map<String, String> inheritedHeaders) {
        // Starts from a copy of the tag-line headers, so the caller's map is untouched and pipe
        // headers override same-named ones.
        Map<String, String> entryHeaders = new LinkedHashMap<>(inheritedHeaders);
        int separatorIndex = rawValue.indexOf('|');
        // The pipe needs text on both sides; for example "stream|User-Agent=X&referrer=Y" gives
        // URL "stream" with User-Agent X and Referer Y, while a leading or trailing pipe keeps the
        // whole line as the URL.
        if (separatorIndex > 0 && separatorIndex < rawValue.length() - 1) {
            String value = rawValue.substring(0, separatorIndex).trim();
            // Pairs may be split by '&' or by further '|'; a pair with no '=', no key or no value
            // is skipped, and both sides are URL-decoded first.
            for (String pair : rawValue.substring(separatorIndex + 1).split("[&|]")) {
                int pairSeparator = pair.indexOf('=');
                if (pairSeparator > 0 && pairSeparator < pair.length() - 1) {
                    String key = normalizeHeaderName(decodeUrlComponent(pair.substring(0, pairSeparator)));
                    String headerValue = decodeUrlComponent(pair.substring(pairSeparator + 1));
                    if (!key.isEmpty() && !headerValue.isEmpty()) {
                        entryHeaders.put(key, headerValue);
                    }
                }
            }
            return new ParsedEntry(value, entryHeaders);
        }
        return new ParsedEntry(rawValue, entryHeaders);
    }

    /**
     * Replaces the cached playlist with the entries from reader and returns the number of channel
     * rows written; an exception skips setTransactionSuccessful, so endTransaction rolls back the
     * work since the transaction last began.
     */
    public int importPlaylist(String sourceUrl, BufferedReader reader) throws IOException {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Compiled once and re-bound for each entry instead of parsing the SQL per channel.
        SQLiteStatement insertStatement = db.compileStatement(
                "INSERT INTO playlist_channels (position_index, title, normalized_title, stream_url, tvg_id, logo_url, category, normalized_category, request_headers) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
        );

        // Write-ahead logging is enabled in onConfigure, so readers can keep reading while this
        // write transaction is open.
        db.beginTransactionNonExclusive();
        try {
            // Clearing inside the transaction lets a failure before any yield restore the previous
            // contents.
            db.delete("playlist_channels", null, null);
            db.delete("playlist_metadata", null, null);

            String currentLine;
            int totalItems = 0;
            // Per-entry state, filled by tag lines and reset after each URL line, so tags apply to
            // the next URL after them.
            String entryTitle = "";
            String entryUrl;
            String entryGroup = "";
            String entryExtGroup = "";
            String entryTvgId = "";
            String entryLogo = "";
            Map<String, String> entryHeaders = new LinkedHashMap<>();

            while ((currentLine = reader.readLine()) != null) {
                currentLine = currentLine.trim();
                if (currentLine.isEmpty()) {
                    continue;
                }

                // Attributes come before the first comma and the title after it: '#EXTINF:-1
                // tvg-id="a" group-title="News",Channel One' gives title "Channel One", group
                // "News" and id "a"; an empty title falls back to tvg-name.
                if (currentLine.startsWith("#EXTINF:")) {
                    int titleSeparator = currentLine.indexOf(',');
                    String metadata = titleSeparator >= 0 ? currentLine.substring(0, titleSeparator) : currentLine;
                    entryTitle = titleSeparator >= 0 ? currentLine.substring(titleSeparator + 1).trim() : "";
                    if (entryTitle.isEmpty()) {
                        entryTitle = extractAttribute(metadata, "tvg-name");
                    }
                    entryGroup = extractAttribute(metadata, "group-title");
                    entryTvgId = extractAttribute(metadata, "tvg-id");
                    entryLogo = extractAttribute(metadata, "tvg-logo");
                    continue;
                }

                // Kept apart and used only when #EXTINF gave no group-title.
                if (currentLine.startsWith("#EXTGRP:")) {
                    entryExtGroup = currentLine.substring("#EXTGRP:".length()).trim();
                    continue;
                }

                // #EXTVLCOPT and #KODIPROP both carry key=value options whose keys are normalized
                // like headers, so http-user-agent=X is stored as User-Agent.
                if (currentLine.startsWith("#EXTVLCOPT:")) {
                    parseOption(currentLine.substring("#EXTVLCOPT:".length()).trim(), entryHeaders);
                    continue;
                }

                if (currentLine.startsWith("#KODIPROP:")) {
                    parseOption(currentLine.substring("#KODIPROP:".length()).trim(), entryHeaders);
                    continue;
                }

                if (currentLine.startsWith("#EXTHTTP:")) {
                    parseJsonHeaders(currentLine.substring("#EXTHTTP:".length()).trim(), entryHeaders);
                    continue;
                }

                // Any other comment line, including an #EXTM3U header, is ignored.
                if (currentLine.startsWith("#")) {
                    continue;
                }

                // Any other non-empty line is a stream URL, possibly followed by pipe headers.
                ParsedEntry parsedEntry = parseEntry(currentLine, entryHeaders);
                entryUrl = parsedEntry.getUrl();
                if (entryUrl.isEmpty()) {
                    continue;
                }

                // Falling back to #EXTGRP for the group and to the URL for the title means every
                // row gets a title.
                if (entryGroup.isEmpty()) {
                    entryGroup = entryExtGroup;
                }
                if (entryTitle.isEmpty()) {
                    entryTitle = entryUrl;
                }

                insertStatement.clearBindings();
                // position_index keeps file order from 0, and all reads sort by it.
                insertStatement.bindLong(1, totalItems);
                bindNullableString(insertStatement, 2, entryTitle);
                // Normalized columns hold trimmed lowercase copies used for case-insensitive
                // filters and grouping.
                bindNullableString(insertStatement, 3, normalizeKey(entryTitle));
                bindNullableString(insertStatement, 4, entryUrl);
                bindNullableString(insertStatement, 5, entryTvgId);
                bindNullableString(insertStatement, 6, entryLogo);
                bindNullableString(insertStatement, 7, entryGroup);
                bindNullableString(insertStatement, 8, normalizeKey(entryGroup));
                bindNullableString(insertStatement, 9, headersToJson(parsedEntry.getHeaders()));
                insertStatement.executeInsert();

                totalItems++;
                // If another thread is waiting, this commits the rows so far and opens a new
                // transaction, so a later failure rolls back only to that point.
                if ((totalItems % 500) == 0) {
                    db.yieldIfContendedSafely();
                }
                // The reset keeps one entry's tags out of the next; clearing entryHeaders does not
                // touch stored rows because parseEntry copied it.
                entryTitle = "";
                entryGroup = "";
                entryExtGroup = "";
                entryTvgId = "";
                entryLogo = "";
                entryHeaders.clear();
            }

            ContentValues metadataValues = new ContentValues();
            // metadata_id is always 1, keeping the single row that hasChannelsFor checks.
            metadataValues.put("metadata_id", 1);
            metadataValues.put("source_url", sourceUrl);
            metadataValues.put("loaded_at", System.currentTimeMillis());
            metadataValues.put("channel_count", totalItems);
            db.insert("playlist_metadata", null, metadataValues);

            db.setTransactionSuccessful();
            return totalItems;
        } finally {
            db.endTransaction();
            // The statement is closed whether or not the import succeeded.
            insertStatement.close();
        }
    }

    /**
     * An empty map returns "", which bindNullableString stores as NULL; a header JSONObject
     * rejects is skipped.
     */
    public final String headersToJson(Map<String, String> headers) {
        if (headers.isEmpty()) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            try {
                jsonObject.put(header.getKey(), header.getValue());
            } catch (JSONException ignored) {
            }
        }
        return jsonObject.toString();
    }

    /**
     * True only when the metadata row names exactly this source URL and records at least one
     * channel; a null or empty URL returns false without opening the database.
     */
    public boolean hasChannelsFor(String sourceUrl) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return false;
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(
                "SELECT channel_count FROM playlist_metadata WHERE metadata_id = 1 AND source_url = ?",
                new String[]{sourceUrl}
        )) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    public List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Grouping by both columns lists case variants such as "News" and "news" separately,
        // ordered by where each first appears in the file; NULL categories fail the <> '' test and
        // are left out.
        String sql = "SELECT category FROM playlist_channels WHERE category <> '' GROUP BY normalized_category, category ORDER BY MIN(position_index) ASC";

        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String category = cursor.getString(0);
                if (!TextUtils.isEmpty(category)) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    public ChannelPage queryChannels(String category, String searchQuery, int pageIndex, int pageSize) {
        // Negative page indexes clamp to 0 and sizes below 1 to 1.
        int safePageIndex = Math.max(pageIndex, 0);
        int safePageSize = Math.max(pageSize, 1);

        StringBuilder sql = new StringBuilder(
                "SELECT _id, title, stream_url, tvg_id, logo_url, category, request_headers FROM playlist_channels");
        List<String> args = new ArrayList<>();
        appendFilters(sql, args, category, searchQuery);
        sql.append(" ORDER BY ").append("position_index").append(" ASC");
        sql.append(" LIMIT ? OFFSET ?");
        // One row past the page is requested to learn whether another page exists: page 2 of size
        // 50 asks LIMIT 51 OFFSET 100.
        args.add(String.valueOf(safePageSize + 1));
        args.add(String.valueOf(safePageIndex * safePageSize));

        List<PlaylistItem> channels = new ArrayList<>(safePageSize);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql.toString(), args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                PlaylistItem channel = new PlaylistItem(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5)
                );
                // Stored JSON becomes a header map; NULL or malformed JSON gives an empty map.
                channel.setRequestHeaders(parseHeaders(cursor.getString(6)));
                channels.add(channel);
            }
        }

        // The extra row belongs to the next page, so it is dropped once it has proved hasMore.
        boolean hasMore = channels.size() > safePageSize;
        if (hasMore) {
            channels.remove(channels.size() - 1);
        }
        return new ChannelPage(channels, hasMore);
    }

    /**
     * Adds up to two WHERE conditions and their arguments in the same order as the placeholders;
     * queryChannels appends the LIMIT and OFFSET arguments after these.
     */
    public final void appendFilters(StringBuilder sql, List<String> args, String category, String searchQuery) {
        boolean hasWhere = false;
        if (!TextUtils.isEmpty(category)) {
            sql.append(" WHERE ").append("normalized_category").append(" = ?");
            hasWhere = true;
            args.add(normalizeKey(category));
        }

        if (!TextUtils.isEmpty(searchQuery)) {
            sql.append(hasWhere ? " AND " : " WHERE ")
                    .append("normalized_title")
                    .append(" LIKE ? ESCAPE '\\'");
            // Substring match on the lowercase title, with wildcards escaped: "a_b" becomes %a\_b%
            // so the underscore matches literally.
            args.add(escapeLike(normalizeKey(searchQuery)));
        }
    }

    public final String escapeLike(String value) {
        // Backslashes are escaped first; doing it later would double the backslashes added before
        // % and _.
        String escaped = value.replace("\\", "\\\\")
                .replace("%", "\\%")
                .replace("_", "\\_");
        return "%" + escaped + "%";
    }

    /**
     * Looks for name="..." and tries single quotes only when the double-quoted form is absent;
     * returns the trimmed text up to the closing quote, or "" when the attribute is missing,
     * unterminated, empty or unquoted.
     */
    public final String extractAttribute(String metadata, String attributeName) {
        String marker = attributeName + "=\"";
        int start = metadata.indexOf(marker);
        char quoteChar = '"';
        if (start == -1) {
            marker = attributeName + "='";
            start = metadata.indexOf(marker);
            quoteChar = '\'';
        }
        if (start == -1) {
            return "";
        }

        int valueStart = start + marker.length();
        int end = metadata.indexOf(quoteChar, valueStart);
        if (end == -1 || end <= valueStart) {
            return "";
        }
        return metadata.substring(valueStart, end).trim();
    }

    /**
     * Needs a key before '=' and a value after it: "http-referrer=X" stores Referer=X, and a later
     * option with the same normalized key replaces the earlier one.
     */
    public final void parseOption(String option, Map<String, String> headers) {
        int separator = option.indexOf('=');
        if (separator <= 0 || separator >= option.length() - 1) {
            return;
        }

        String rawKey = option.substring(0, separator).trim();
        String value = option.substring(separator + 1).trim();
        if (value.isEmpty()) {
            return;
        }

        String key = normalizeHeaderName(rawKey);
        if (!key.isEmpty()) {
            headers.put(key, value);
        }
    }

    /**
     * Text not starting with '{' or failing to parse adds nothing; optString turns non-string
     * values into text, and empty names or values are skipped.
     */
    public final void parseJsonHeaders(String value, Map<String, String> headers) {
        if (!value.startsWith("{")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(value);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String rawKey = keys.next();
                String key = normalizeHeaderName(rawKey);
                String headerValue = jsonObject.optString(rawKey, "");
                if (!key.isEmpty() && !headerValue.isEmpty()) {
                    headers.put(key, headerValue);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Reverses headersToJson and normalizes names again; null, empty or malformed input gives an
     * empty map.
     */
    public final Map<String, String> parseHeaders(String rawHeaders) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (TextUtils.isEmpty(rawHeaders)) {
            return headers;
        }

        try {
            JSONObject jsonObject = new JSONObject(rawHeaders);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String rawKey = keys.next();
                String key = normalizeHeaderName(rawKey);
                String value = jsonObject.optString(rawKey, "");
                if (!key.isEmpty() && !value.isEmpty()) {
                    headers.put(key, value);
                }
            }
        } catch (JSONException ignored) {
        }
        return headers;
    }

    /**
     * Decodes percent escapes and turns '+' into a space, so "a%20b+c" becomes "a b c"; if
     * URLDecoder throws on a bad escape such as a lone '%', the trimmed raw text is used.
     */
    public final String decodeUrlComponent(String value) {
        if (value == null) {
            return "";
        }

        try {
            return URLDecoder.decode(value.trim(), StandardCharsets.UTF_8.name());
        } catch (Exception ignored) {
            return value.trim();
        }
    }

    /**
     * " HTTP-USER-AGENT " becomes User-Agent: trimmed, lowercased, "http-" removed, then each dash
     * part capitalized; empty parts drop out, so "x--y" gives X-Y, and null or blank gives "",
     * which callers skip.
     */
    public final String normalizeHeaderName(String rawKey) {
        if (rawKey == null) {
            return "";
        }

        String normalized = rawKey.trim().toLowerCase(Locale.ROOT);
        if (normalized.isEmpty()) {
            return "";
        }
        if (normalized.startsWith("http-")) {
            normalized = normalized.substring("http-".length());
        }
        switch (normalized) {
            case "referer":
            case "referrer":
                return "Referer";
            default:
                break;
        }

        StringBuilder normalizedKey = new StringBuilder();
        for (String part : normalized.split("-")) {
            if (part.isEmpty()) {
                continue;
            }
            if (normalizedKey.length() > 0) {
                normalizedKey.append('-');
            }
            normalizedKey.append(Character.toUpperCase(part.charAt(0)));
            if (part.length() > 1) {
                normalizedKey.append(part.substring(1));
            }
        }
        return normalizedKey.toString();
    }

    /**
     * Locale.ROOT keeps lowercasing independent of the device language, so stored and queried keys
     * compare alike.
     */
    public final String normalizeKey(String value) {
        if (value == null) {
            return "";
        }
        return value.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public void close() {
        dbHelper.close();
    }

    /**
     * One page of channels in file order, with hasMore set when a row exists after it.
     */
    public static final class ChannelPage {
        public final List<PlaylistItem> channels;
        public final boolean hasMore;

        public ChannelPage(List<PlaylistItem> channels, boolean hasMore) {
            this.channels = channels;
            this.hasMore = hasMore;
        }

        public List<PlaylistItem> getChannels() {
            return channels;
        }

        public boolean hasMore() {
            return hasMore;
        }
    }

    /**
     * URL and effective headers for one playlist line; its private constructor lets only the
     * repository build it.
     */
    public static final class ParsedEntry {
        private final String url;
        private final Map<String, String> headers;

        private ParsedEntry(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }

        public String getUrl() {
            return url;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    public static final class PlaylistDbHelper extends SQLiteOpenHelper {
        public PlaylistDbHelper(Context context) {
            // Schema version 2; onUpgrade drops both tables and recreates them, so an upgrade
            // empties the cache until the next import.
            super(context, "iptv_playlist_cache.db", null, 2);
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
            db.enableWriteAheadLogging();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(
                    "CREATE TABLE playlist_channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, position_index INTEGER NOT NULL, title TEXT, normalized_title TEXT, stream_url TEXT NOT NULL, tvg_id TEXT, logo_url TEXT, category TEXT, normalized_category TEXT, request_headers TEXT)"
            );
            db.execSQL("CREATE INDEX idx_playlist_channel_position ON playlist_channels (position_index)");
            // The composite index serves category filters that are ordered by position_index.
            db.execSQL("CREATE INDEX idx_playlist_channel_category ON playlist_channels (normalized_category, position_index)");
            db.execSQL("CREATE INDEX idx_playlist_channel_title ON playlist_channels (normalized_title)");
            db.execSQL(
                    "CREATE TABLE playlist_metadata (metadata_id INTEGER PRIMARY KEY, source_url TEXT NOT NULL, loaded_at INTEGER NOT NULL, channel_count INTEGER NOT NULL)"
            );
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS playlist_metadata");
            db.execSQL("DROP TABLE IF EXISTS playlist_channels");
            onCreate(db);
        }
    }
}
