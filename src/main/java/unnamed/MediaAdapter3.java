/*
 * Shows up to twelve media sections as one flat RecyclerView list, section 1 first. Each position
 * is mapped to its section by the running sum of section sizes. Each section has its own view type
 * and holder class: type 8 inflates the ranked card with a rank number, and the others share the
 * standard card. A section update goes through submitSection, which diffs flattened old and new
 * snapshots on AppExecutors.executor, then stores the section and dispatches changes on the main
 * handler. Binding sets listeners, badges and the poster, and ranked cards also tint the rank from
 * the poster's palette.
 */
package unnamed;

import androidx.palette.graphics.Palette;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Adapter qui affiche jusqu’à 12 sections de médias dans une même liste.
 * La section 8 utilise la carte classée (RankedMediaItemBinding), les autres la carte standard (MediaCardBinding).
 */
public class MediaAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read each time a card is created, to refresh the shared shadow flag from getEnableShadows().
     */
    public final SettingsStore preferences;
    public final Context context;
    /**
     * One state object shared by every inflated card binding; its shadowsEnabled flag is rewritten
     * on each holder creation and read again on each bind.
     */
    public final ItemState viewState;

    /**
     * Sections in display order. A null list counts as an empty section everywhere (size 0, no
     * items). This class replaces these lists whole through setSection and never edits them in
     * place.
     */
    public List<Media> items1;
    public List<Media> items2;
    public List<Media> items3;
    public List<Media> items4;
    public List<Media> items5;
    public List<Media> items6;
    public List<Media> items7;
    public List<Media> items8;
    public List<Media> items9;
    public List<Media> items10;
    public List<Media> items11;
    public List<Media> items12;

    /**
     * Read when a card gains focus rather than at bind time, so a listener set after cards are
     * bound still reaches them.
     */
    public FocusListener focusListener;

    // Counts section changes applied on the main thread.
    private int appliedVersion;

    /**
     * Replaces any earlier listener; with null, focus changes report nothing.
     */
    public void setFocusListener(final FocusListener listener) {
        this.focusListener = listener;
    }

    public interface FocusListener {
        void onFocused(String posterPath);
    }

    /**
     * Pairs a media with the section it appears in, so the same media shown in two sections stays
     * two distinct diff entries.
     */
    public static final class MediaItem2 {
        /**
         * Same numbering as the view types and the itemsN fields, 1 to 12.
         */
        public final int sectionType;
        public final Media media;

        public MediaItem2(int sectionType, Media media) {
            this.sectionType = sectionType;
            this.media = media;
        }

        /**
         * Identity for DiffUtil: same section number and equal ids; two null ids count as equal
         * through Objects.equals.
         */
        public boolean sameItem(MediaItem2 other) {
            return sectionType == other.sectionType && Objects.equals(media.getId(), other.media.getId());
        }

        /**
         * Compares only the fields the cards display. DiffUtil calls this only for pairs that
         * sameItem already matched, so sectionType is not checked again. The vote average uses
         * Float.compare, which treats two NaN values as equal and 0.0f and -0.0f as different.
         */
        public boolean sameContent(MediaItem2 other) {
            return Objects.equals(media.getId(), other.media.getId())
                    && Objects.equals(media.getType(), other.media.getType())
                    && Objects.equals(media.getName(), other.media.getName())
                    && Objects.equals(media.getTitle(), other.media.getTitle())
                    && Objects.equals(media.getSubtitle(), other.media.getSubtitle())
                    && Objects.equals(media.getPosterPath(), other.media.getPosterPath())
                    && Objects.equals(media.getReleaseDate(), other.media.getReleaseDate())
                    && media.getPremium() == other.media.getPremium()
                    && Float.compare(media.getVoteAverage(), other.media.getVoteAverage()) == 0
                    && Objects.equals(media.getNewEpisodes(), other.media.getNewEpisodes());
        }
    }

    /**
     * Bounds-checked lookup: a null list or an index outside 0..size-1 yields null instead of
     * throwing. For example, index 3 in a 3-item list returns null.
     */
    public final Media getMediaAt(final int position, final List<Media> source) {
        if (source == null) return null;
        if (position < 0 || position >= source.size()) return null;
        return source.get(position);
    }

    /**
     * Stable ids let RecyclerView keep holders matched to items through getItemId, including when
     * submitSection falls back to notifyDataSetChanged.
     */
    public MediaAdapter3(SettingsStore preferences, ItemState sharedViewModel, Context context) {
        this.preferences = preferences;
        this.context = context;
        this.viewState = sharedViewModel;
        setHasStableIds(true);
    }

    /**
     * Each submitSectionN only forwards its fixed section number to submitSection.
     */
    public void submitSection1(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(1, items);
    }

    public void submitSection2(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(2, items);
    }

    public void submitSection3(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(3, items);
    }

    public void submitSection4(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(4, items);
    }

    public void submitSection5(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(5, items);
    }

    public void submitSection6(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(6, items);
    }

    public void submitSection7(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(7, items);
    }

    public void submitSection8(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(8, items);
    }

    public void submitSection9(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(9, items);
    }

    public void submitSection10(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(10, items);
    }

    public void submitSection11(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(11, items);
    }

    public void submitSection12(List<com.seldetia.data.local.entity.Media> items) {
        submitSection(12, items);
    }

    // Calcule le diff en arrière-plan, puis applique la section et les changements sur le thread principal.
    public final void submitSection(final int sectionType, final List<com.seldetia.data.local.entity.Media> newSectionItems) {
        // The old snapshot and the version are taken before anything changes, so the diff
        // describes the step from what is stored now to the new list.
        final List<MediaItem2> oldAll = collectAllItems();
        final int baseVersion = appliedVersion;
        // The caller's list is copied, so later edits by the caller cannot make the stored section
        // differ from the list the diff was computed on. Null stays null and later acts as an
        // empty section.
        final List<com.seldetia.data.local.entity.Media> safeCopy = newSectionItems == null ? null : new ArrayList<>(newSectionItems);
        // newAll is built with the new section swapped in only for the length of that call; the
        // field itself keeps the old list until the main-thread task runs.
        final List<MediaItem2> newAll = swapSectionAndCollect(sectionType, safeCopy);
        final MediaAdapter3 adapter = this;
        // Only the diff runs on the executor, and it reads the two snapshot lists, not the
        // adapter's fields.
        AppExecutors.executor.execute(() -> {
            final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffCallback(adapter, oldAll, newAll));
            // Storing the section and notifying happen in one main-thread task, so no layout pass
            // sees the new list without its update events.
            AppExecutors.mainHandler.post(() -> {
                // The section is stored before dispatching updates, so getItemCount and the bind
                // methods already reflect the new data when the RecyclerView handles the
                // notifications.
                // If another section was applied since the snapshot, the diff no longer matches
                // the shown list, so a full refresh is used instead.
                adapter.setSection(sectionType, safeCopy);
                // Example: two submissions made before either task runs both capture baseVersion
                // 0. The first applies its diff and raises the version to 1; the second sees 0 !=
                // 1 and does a full refresh.
                if (baseVersion != adapter.appliedVersion) adapter.notifyDataSetChanged();
                else diff.dispatchUpdatesTo(adapter);
                // Raised after either branch, so each applied section counts once whichever path
                // was taken.
                adapter.appliedVersion++;
            });
        });
    }

    /**
     * Flattens all sections into section-tagged entries in display order, the same order in which
     * getItemViewType assigns positions.
     */
    public final List<MediaItem2> collectAllItems() {
        final List<MediaItem2> out = new ArrayList<>();
        addWrappedItems(out, 1, items1);
        addWrappedItems(out, 2, items2);
        addWrappedItems(out, 3, items3);
        addWrappedItems(out, 4, items4);
        addWrappedItems(out, 5, items5);
        addWrappedItems(out, 6, items6);
        addWrappedItems(out, 7, items7);
        addWrappedItems(out, 8, items8);
        addWrappedItems(out, 9, items9);
        addWrappedItems(out, 10, items10);
        addWrappedItems(out, 11, items11);
        addWrappedItems(out, 12, items12);
        return out;
    }

    /**
     * A null list adds nothing and null entries are skipped, so a null media never reaches
     * sameItem or sameContent.
     */
    public final void addWrappedItems(final List<MediaItem2> out, final int viewType, final List<Media> list) {
        if (list == null) return;
        for (final Media m : list) {
            if (m != null) out.add(new MediaItem2(viewType, m));
        }
    }

    /**
     * Unknown numbers map to an empty list, so swapSectionAndCollect can save and restore without
     * special cases. setSection ignores such numbers, so submitting one leaves every section as it
     * was.
     */
    public final List<Media> getSectionItems(final int viewType) {
        switch (viewType) {
            case 1:
                return items1;
            case 2:
                return items2;
            case 3:
                return items3;
            case 4:
                return items4;
            case 5:
                return items5;
            case 6:
                return items6;
            case 7:
                return items7;
            case 8:
                return items8;
            case 9:
                return items9;
            case 10:
                return items10;
            case 11:
                return items11;
            case 12:
                return items12;
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Numbers outside 1..12 match no case and change nothing.
     */
    public final void setSection(final int viewType, final List<Media> list) {
        switch (viewType) {
            case 1:
                items1 = list;
                break;
            case 2:
                items2 = list;
                break;
            case 3:
                items3 = list;
                break;
            case 4:
                items4 = list;
                break;
            case 5:
                items5 = list;
                break;
            case 6:
                items6 = list;
                break;
            case 7:
                items7 = list;
                break;
            case 8:
                items8 = list;
                break;
            case 9:
                items9 = list;
                break;
            case 10:
                items10 = list;
                break;
            case 11:
                items11 = list;
                break;
            case 12:
                items12 = list;
                break;
        }
    }

    // Construit la liste complète avec la nouvelle section, puis remet l’ancienne en place.
    public final List<MediaItem2> swapSectionAndCollect(final int viewType, final List<Media> newList) {
        // Swap, collect, restore: the field ends holding the list it started with. getItemCount
        // and binding therefore keep seeing the old data until submitSection's main-thread step
        // stores the copy.
        final List<Media> old = getSectionItems(viewType);
        setSection(viewType, newList);
        final List<MediaItem2> all = collectAllItems();
        setSection(viewType, old);
        return all;
    }

    /**
     * One holder class per view type lets onViewRecycled tell holders apart with instanceof. It
     * also lets onBindViewHolder cast to the exact class onCreateViewHolder built for that type.
     */
    public class MediaHolder1 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder1(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        /**
         * Static accessor that onViewRecycled uses to reach the poster view.
         */
        public static MediaCardBinding getBinding(MediaHolder1 holder) {
            return holder.binding;
        }
        /**
         * Receives the media already resolved from the section-relative index by onBindViewHolder;
         * a null media is passed on to bindMedia as is.
         */
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder2 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder2(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder2 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder3 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder3(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder3 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder4 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder4(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder4 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder5 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder5(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder5 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder6 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder6(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder6 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder7 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder7(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder7 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }

    /**
     * Holder for type 8, the only one built on the ranked binding. Its bind also takes the item's
     * index within section 8 so it can draw the rank.
     */
    public class PosterHolder extends RecyclerView.ViewHolder {
        public final RankedMediaItemBinding binding;
        public PosterHolder(final RankedMediaItemBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static RankedMediaItemBinding getBinding(PosterHolder holder) {
            return holder.binding;
        }
        /**
         * position here is the index inside section 8, not the adapter position.
         */
        public void bind(final Media m, final int position) {
            bindPosterMedia(m, binding, position);
        }
    }

    public class MediaHolder9 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder9(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder9 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder10 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder10(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder10 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder11 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder11(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder11 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }
    public class MediaHolder12 extends RecyclerView.ViewHolder {
        public final MediaCardBinding binding;
        public MediaHolder12(final MediaCardBinding b) {
            super(b.getRoot());
            binding = b;
        }
        public static MediaCardBinding getBinding(MediaHolder12 holder) {
            return holder.binding;
        }
        public void bind(final Media m) {
            bindMedia(m, binding);
        }
    }

    /**
     * A null section counts as 0, and any number outside 1..12 returns 0, so empty or missing
     * sections take up no positions.
     */
    public final int getSectionSize(int viewType) {
        switch (viewType) {
            case 1:
                return items1 != null ? items1.size() : 0;
            case 2:
                return items2 != null ? items2.size() : 0;
            case 3:
                return items3 != null ? items3.size() : 0;
            case 4:
                return items4 != null ? items4.size() : 0;
            case 5:
                return items5 != null ? items5.size() : 0;
            case 6:
                return items6 != null ? items6.size() : 0;
            case 7:
                return items7 != null ? items7.size() : 0;
            case 8:
                return items8 != null ? items8.size() : 0;
            case 9:
                return items9 != null ? items9.size() : 0;
            case 10:
                return items10 != null ? items10.size() : 0;
            case 11:
                return items11 != null ? items11.size() : 0;
            case 12:
                return items12 != null ? items12.size() : 0;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Sums all twelve sections, with each null section adding 0.
        return getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7) + getSectionSize(8) + getSectionSize(9) + getSectionSize(10) + getSectionSize(11) + getSectionSize(12);
    }

    @Override
    public long getItemId(final int position) {
        // The in-section index is found by subtracting the sizes of all earlier sections. For
        // example, sizes 2, 0 and 3 put position 4 in section 3 at index 4 - 2 - 0 = 2.
        final int viewType = getItemViewType(position);
        Media m = null;
        switch (viewType) {
            case 1:
                m = getMediaAt(position, items1);
                break;
            case 2:
                m = getMediaAt(position - getSectionSize(1), items2);
                break;
            case 3:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2), items3);
                break;
            case 4:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3), items4);
                break;
            case 5:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4), items5);
                break;
            case 6:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5), items6);
                break;
            case 7:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6), items7);
                break;
            case 8:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7), items8);
                break;
            case 9:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8), items9);
                break;
            case 10:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9), items10);
                break;
            case 11:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10), items11);
                break;
            case 12:
                m = getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10) - getSectionSize(11), items12);
                break;
        }
        // An item without a media or an id gets NO_ID. Otherwise the 0xFFFFFFFFL mask keeps a
        // negative hash code from sign-extending into the section bits: section 3 with hash -1
        // gives 0x3FFFFFFFF, not -1.
        if (m == null || m.getId() == null) {
            return RecyclerView.NO_ID;
        }
        // The section number fills the upper 32 bits and the id's int hash code the lower ones, so
        // the same media in two sections gets two ids.
        return ((long) viewType << 32) | (m.getId().hashCode() & 0xFFFFFFFFL);
    }

    @Override
    public int getItemViewType(final int position) {
        // Sections are tested in order against the running total of sizes, and an empty section
        // has an empty range, so it is skipped. With sizes 2, 0 and 3, positions 0–1 give 1 and
        // positions 2–4 give 3. Any position past the first eleven totals, including one beyond
        // getItemCount, returns 12.
        if (position < getSectionSize(1)) {
            return 1;
        }
        if (position < getSectionSize(1) + getSectionSize(2)) {
            return 2;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3)) {
            return 3;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4)) {
            return 4;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5)) {
            return 5;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6)) {
            return 6;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7)) {
            return 7;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7) + getSectionSize(8)) {
            return 8;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7) + getSectionSize(8) + getSectionSize(9)) {
            return 9;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7) + getSectionSize(8) + getSectionSize(9) + getSectionSize(10)) {
            return 10;
        }
        if (position < getSectionSize(1) + getSectionSize(2) + getSectionSize(3) + getSectionSize(4) + getSectionSize(5) + getSectionSize(6) + getSectionSize(7) + getSectionSize(8) + getSectionSize(9) + getSectionSize(10) + getSectionSize(11)) {
            return 11;
        }
        return 12;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch subtracts the sizes of the earlier sections to get the index inside the
        // section. It then casts to the holder class that onCreateViewHolder created for that
        // type.
        int type = getItemViewType(position);
        switch (type) {
            case 1:
                ((MediaHolder1) holder).bind(getMediaAt(position, items1));
                break;
            case 2:
                ((MediaHolder2) holder).bind(getMediaAt(position - getSectionSize(1), items2));
                break;
            case 3:
                ((MediaHolder3) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2), items3));
                break;
            case 4:
                ((MediaHolder4) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3), items4));
                break;
            case 5:
                ((MediaHolder5) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4), items5));
                break;
            case 6:
                ((MediaHolder6) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5), items6));
                break;
            case 7:
                ((MediaHolder7) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6), items7));
                break;
            case 8:
                // The in-section index both picks the item and numbers it, so the first ranked
                // item shows rank 1 however many items come before section 8.
                final int rankIndex = position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7);
                ((PosterHolder) holder).bind(getMediaAt(rankIndex, items8), rankIndex);
                break;
            case 9:
                ((MediaHolder9) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8), items9));
                break;
            case 10:
                ((MediaHolder10) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9), items10));
                break;
            case 11:
                ((MediaHolder11) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10), items11));
                break;
            case 12:
                ((MediaHolder12) holder).bind(getMediaAt(position - getSectionSize(1) - getSectionSize(2) - getSectionSize(3) - getSectionSize(4) - getSectionSize(5) - getSectionSize(6) - getSectionSize(7) - getSectionSize(8) - getSectionSize(9) - getSectionSize(10) - getSectionSize(11), items12));
                break;
            default:
                // Reached only for types outside 1..12; no holder is bound in that case.
                ErrorReporter.report("Unexpected value: " + type);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 8 gets the ranked layout and every other type shares the standard card. Both are
        // styled once here at creation, not on every bind.
        if (viewType == 8) {
            final RankedMediaItemBinding binding = RankedMediaItemBinding.inflate(inflater, parent, false);
            bindPosterCard(parent, binding);
            return new PosterHolder(binding);
        } else {
            final MediaCardBinding binding = MediaCardBinding.inflate(inflater, parent, false);
            bindLandscapeCard(parent, binding);
            // Types 1 to 7 and 9 to 12 each get their own holder class around the same kind of
            // card binding.
            if (viewType == 1) {
                return new MediaHolder1(binding);
            } else if (viewType == 2) {
                return new MediaHolder2(binding);
            } else if (viewType == 3) {
                return new MediaHolder3(binding);
            } else if (viewType == 4) {
                return new MediaHolder4(binding);
            } else if (viewType == 5) {
                return new MediaHolder5(binding);
            } else if (viewType == 6) {
                return new MediaHolder6(binding);
            } else if (viewType == 7) {
                return new MediaHolder7(binding); }
            else if (viewType == 9) {
                return new MediaHolder9(binding);
            } else if (viewType == 10) {
                return new MediaHolder10(binding);
            } else if (viewType == 11) {
                return new MediaHolder11(binding);
            } else if (viewType == 12) {
                return new MediaHolder12(binding);
            }
            // A type outside the known ones gets a bare empty view, so creation still returns a
            // holder.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Checks PosterHolder first, then each standard holder class, and passes that holder's
        // poster view to MediaUtils.clearImage before the holder returns to the pool.
        if (holder instanceof PosterHolder) {
            MediaUtils.clearImage(context, PosterHolder.getBinding((PosterHolder) holder).poster);
        } else if (holder instanceof MediaHolder1) {
            MediaUtils.clearImage(context, MediaHolder1.getBinding((MediaHolder1) holder).poster);
        } else if (holder instanceof MediaHolder2) {
            MediaUtils.clearImage(context, MediaHolder2.getBinding((MediaHolder2) holder).poster);
        } else if (holder instanceof MediaHolder3) {
            MediaUtils.clearImage(context, MediaHolder3.getBinding((MediaHolder3) holder).poster);
        } else if (holder instanceof MediaHolder4) {
            MediaUtils.clearImage(context, MediaHolder4.getBinding((MediaHolder4) holder).poster);
        } else if (holder instanceof MediaHolder5) {
            MediaUtils.clearImage(context, MediaHolder5.getBinding((MediaHolder5) holder).poster);
        } else if (holder instanceof MediaHolder6) {
            MediaUtils.clearImage(context, MediaHolder6.getBinding((MediaHolder6) holder).poster);
        } else if (holder instanceof MediaHolder7) {
            MediaUtils.clearImage(context, MediaHolder7.getBinding((MediaHolder7) holder).poster);
        } else if (holder instanceof MediaHolder9) {
            MediaUtils.clearImage(context, MediaHolder9.getBinding((MediaHolder9) holder).poster);
        } else if (holder instanceof MediaHolder10) {
            MediaUtils.clearImage(context, MediaHolder10.getBinding((MediaHolder10) holder).poster);
        } else if (holder instanceof MediaHolder11) {
            MediaUtils.clearImage(context, MediaHolder11.getBinding((MediaHolder11) holder).poster);
        } else if (holder instanceof MediaHolder12) {
            MediaUtils.clearImage(context, MediaHolder12.getBinding((MediaHolder12) holder).poster);
        }
        super.onViewRecycled(holder);
    }

    /**
     * Attaches the shared viewState to the binding and reloads the shadow setting, so cards
     * created after a settings change pick it up. A stored value of 1 means enabled; any other
     * value means disabled.
     */
    private void bindLandscapeCard(final ViewGroup parent, final MediaCardBinding binding) {
        binding.setViewState(viewState);
        viewState.shadowsEnabled.set(preferences.loadSettings().getEnableShadows() == 1);
        final CardView card = binding.getRoot().findViewById(ViewIds5.cardView);
        // Boolean.TRUE.equals treats an unset (null) flag as false.
        MediaUtils.applyCardShadow(parent.getContext().getApplicationContext(), card, Boolean.TRUE.equals(viewState.shadowsEnabled.get()));
    }

    /**
     * Same setup as bindLandscapeCard, applied to the ranked layout.
     */
    public final void bindPosterCard(final ViewGroup parent, final RankedMediaItemBinding binding) {
        binding.setViewState(viewState);
        viewState.shadowsEnabled.set(preferences.loadSettings().getEnableShadows() == 1);
        final CardView card = binding.getRoot().findViewById(ViewIds5.cardView);
        MediaUtils.applyCardShadow(parent.getContext().getApplicationContext(), card, Boolean.TRUE.equals(viewState.shadowsEnabled.get()));
    }

    /**
     * Static entry points that forward to the instance bind methods through an explicit adapter.
     */
    public static void bindMediaRow(final MediaAdapter3 adapter, final Media media, final MediaCardBinding binding) {
        adapter.bindMedia(media, binding);
    }

    public static void bindPosterRow(final MediaAdapter3 adapter, final Media media, final RankedMediaItemBinding binding, final int absolutePosition) {
        adapter.bindPosterMedia(media, binding, absolutePosition);
    }

    /**
     * Replaces the host's focus listener on every bind, so only the latest media's poster path is
     * reported. Losing focus reports nothing.
     */
    public final void setFocusCallback(final View host, final String posterPath) {
        host.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (focusListener != null) focusListener.onFocused(posterPath);
            }
        });
    }

    /**
     * Re-applies the shadow from the shared flag on every bind without reloading settings. When
     * media is null, nothing else is set.
     */
    public final void bindMedia(Media media, MediaCardBinding binding) {
        final Context appCtx = context.getApplicationContext();
        MediaUtils.applyCardShadow(appCtx, binding.card, Boolean.TRUE.equals(viewState.shadowsEnabled.get()));

        if (media != null) {
            // Each type string is compared with the literal first, so a null type matches no
            // branch instead of throwing. For any type other than movie, serie and anime, this
            // call sets no title and no click listeners.
            String link = media.getType();

            if ("movie".equals(link)) {
                // The movie long-press shows the title, while serie and anime show the name.
                // Returning false leaves the long press unconsumed.
                binding.card.setOnLongClickListener(v -> {
                    Toast.makeText(context, media.getTitle(), Toast.LENGTH_SHORT).show();
                    return false;
                });
                binding.card.setOnClickListener(view -> {
                    final Intent intent = new Intent(context, MovieDetailsActivity.class);
                    // All three kinds pass the media under the same extra key "movie"; only the
                    // target activity differs.
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                });
                binding.title.setText(media.getName());

            } else if ("serie".equals(link)) {
                binding.title.setText(media.getName());
                binding.card.setOnLongClickListener(v -> {
                    Toast.makeText(context, media.getName(), Toast.LENGTH_SHORT).show();
                    return false;
                });
                binding.card.setOnClickListener(view -> {
                    final Intent intent = new Intent(context, SerieDetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                });

            } else if ("anime".equals(link)) {
                binding.title.setText(media.getName());

                binding.card.setOnLongClickListener(v -> {
                    Toast.makeText(context, media.getName(), Toast.LENGTH_SHORT).show();
                    return false;
                });
                binding.card.setOnClickListener(view -> {
                    final Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    context.startActivity(intent);
                });
            }

            final String sub = media.getSubtitle();
            // A subtitle made only of spaces counts as missing, and GONE also frees its room in
            // the layout. For example, " " hides the view, while " Part 2 " shows "Part 2".
            final boolean hasSub = sub != null && !sub.trim().isEmpty();
            binding.subtitle.setText(hasSub ? sub.trim() : "");
            binding.subtitle.setVisibility(hasSub ? View.VISIBLE : View.GONE);

            // The premium and new-episode badges show only for the value 1; any other value hides
            // them.
            if (media.getPremium() == 1) {
                binding.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                binding.premiumBadge.setVisibility(View.GONE);
            }
            // The poster path drives both the image and the focus callback, so the focus listener
            // receives the path of the card that gained focus.
            MediaUtils.loadPoster(context, binding.poster, media.getPosterPath());

            setFocusCallback(binding.card, media.getPosterPath());
            MediaUtils.bindReleaseDate(binding.releaseDate, media.getReleaseDate());
            binding.newEpisodesBadge.setVisibility(media.getNewEpisodes() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Expects a non-null media and type, since both are dereferenced without checks.
     * absolutePosition is the index within section 8, shown plus one as the rank.
     */
    public final void bindPosterMedia(final Media media, final RankedMediaItemBinding binding, final int absolutePosition) {
        final String sub = media.getSubtitle();
        final boolean hasSub = sub != null && !sub.trim().isEmpty();
        binding.subtitle.setText(hasSub ? sub.trim() : "");
        binding.subtitle.setVisibility(hasSub ? View.VISIBLE : View.GONE);

        String link = media.getType();
        if (link.equals("movie")) {
            binding.title.setText(media.getName());
            // "" + (index + 1) turns the zero-based index into the displayed rank; for example,
            // index 4 shows "5".
            binding.rank.setText("" + (absolutePosition + 1));
            binding.card.setOnLongClickListener(v -> {
                Toast.makeText(context, "" + media.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            });
            binding.card.setOnClickListener(view -> {
                final Intent intent = new Intent(context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            });
        } else if (link.equals("serie")) {
            binding.title.setText(media.getName());
            binding.rank.setText("" + (absolutePosition + 1));
            binding.card.setOnLongClickListener(v -> {
                Toast.makeText(context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            });
            binding.card.setOnClickListener(view -> {
                final Intent intent = new Intent(context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            });
        } else if (link.equals("anime")) {
            binding.title.setText(media.getName());
            binding.rank.setText("" + (absolutePosition + 1));
            binding.card.setOnLongClickListener(v -> {
                Toast.makeText(context, "" + media.getName(), Toast.LENGTH_SHORT).show();
                return false;
            });
            binding.card.setOnClickListener(view -> {
                final Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
            });
        }
        // Unlike bindMedia, this sets no new-episode badge on ranked cards.
        if (media.getPremium() == 1) {
            binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            binding.premiumBadge.setVisibility(View.GONE);
        }

        MediaUtils.loadPoster(context, binding.poster, media.getPosterPath());
        setFocusCallback(binding.card, media.getPosterPath());
        // The rank tint comes from a separate small bitmap request, started after the poster load
        // for the same path.
        loadPosterBackdrop(binding, media.getPosterPath());
        MediaUtils.bindReleaseDate(binding.releaseDate, media.getReleaseDate());
    }

    // Colore le numéro de classement d’après la palette de l’affiche ; le tag évite d’appliquer un résultat périmé.
    public final void loadPosterBackdrop(final RankedMediaItemBinding binding, final String posterPath) {
        // The tag is set before anything else, so any earlier request still running for this
        // binding sees a different path and drops its result.
        binding.rank.setTag(posterPath);

        // A null or blank path clears the gradient and starts no request.
        if (posterPath == null || posterPath.trim().isEmpty()) {
            binding.rank.clearGradient();
            return;
        }

        // A 96 x 144 bitmap is enough for colour extraction. CustomTarget is not tied to the view,
        // so earlier requests are not cancelled by this one and can finish in any order; the tag
        // checks cover that.
        Glide.with(context).asBitmap().load(posterPath).override(96, 144).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> dataTransition) {
                // Dropped when the binding was rebound to another path while the bitmap loaded.
                if (!Objects.equals(binding.rank.getTag(), posterPath)) return;
                // 0x3600 is 13824, exactly 96 * 144, so Palette does not scale a bitmap that is no
                // larger than the requested size. Eight colours at most are extracted, and
                // generation runs asynchronously.
                Palette.from(bitmap).resizeBitmapArea(0x3600).maximumColorCount(8).generate(palette -> {
                    if (palette == null) return;
                    // Checked again, because the binding can also be rebound while the palette is
                    // being computed.
                    if (!Objects.equals(binding.rank.getTag(), posterPath)) return;
                    binding.rank.setGradientColorsFromPalette(palette);
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure clears the gradient only if this path is still the current one, so it
                // cannot wipe a newer card's tint.
                if (Objects.equals(binding.rank.getTag(), posterPath)) binding.rank.clearGradient();
            }

            // Nothing to release: the bitmap is only read for its palette and never set on a view.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
