/*
 * Displays a list of Option rows with a single selected row, marking it with a checked radio
 * button and selected text colors, and reports focus and click positions to an
 * ItemSelectionListener. setItems copies the options and clamps the selection; setSelectedIndex
 * moves it and refreshes only the two rows involved. Each row takes its layout direction from the
 * parent and pushes it down to every child view, with text aligned to the start.
 */
package unnamed;

import com.seldetia.R;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectionDialog.Option;

public final class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.SelectableViewHolder> {

    /**
     * Receives adapter positions for rows that gain focus or are clicked; the adapter does not
     * change selection by itself.
     */
    public interface ItemSelectionListener {
        void onItemFocused(int position);
        void onItemClick(int position);
    }

    @NonNull
    public final ItemSelectionListener listener;
    @NonNull
    public final List<Option> items = new ArrayList<>();

    /**
     * Stays within 0..size-1 after setItems, or 0 when the list is empty.
     */
    public int selectedIndex;

    public SelectableListAdapter(@NonNull ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setItems(@NonNull List<Option> items, int selectedIndex) {
        this.items.clear();
        this.items.addAll(items);
        // Clamping example: with 5 items, 9 becomes min(9, 4) = 4 and -2 becomes 0; an empty list
        // makes the upper bound max(-1, 0) = 0, so the index is 0.
        this.selectedIndex = Math.max(0, Math.min(selectedIndex, Math.max(this.items.size() - 1, 0)));
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range and unchanged indices are ignored, so no row is rebound needlessly.
        if (selectedIndex < 0 || selectedIndex >= items.size() || selectedIndex == this.selectedIndex) return;
        int previous = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        // Both the old and new rows are rebound so one loses and the other gains the checked state
        // and selected colors.
        notifyItemChanged(previous);
        notifyItemChanged(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_selectable_item, parent, false);
        // Direction comes from the parent at creation; bind applies it again for recycled rows.
        applyDirectionRecursively(view, parent.getLayoutDirection());
        FontUtils.applyFontsRecursively(view);
        return new SelectableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableViewHolder holder, int position) {

        holder.bind(items.get(position), position == selectedIndex);
        // Listeners are set on every bind and read the position when the event fires, not the
        // bound position, so moved rows report where they are now; NO_POSITION during pending
        // updates is skipped.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            // Only gaining focus is reported; losing it is ignored.
            if (!hasFocus) return;
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemFocused(adapterPosition);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView primaryText;
        public final TextView secondaryText;
        public final TextView badge;
        public final RadioButton radioButton;

        public SelectableViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.primaryIcon);
            primaryText = itemView.findViewById(R.id.primaryText);
            secondaryText = itemView.findViewById(R.id.secondaryText);
            badge = itemView.findViewById(R.id.badgeText);
            radioButton = itemView.findViewById(R.id.selectionRadio);
        }

        public void bind(@NonNull Option option, boolean selected) {
            itemView.setActivated(selected);
            // A row not yet attached has no parent, so it falls back to its own direction.
            applyDirection(itemView,
                    itemView.getParent() instanceof View ? ((View) itemView.getParent()).getLayoutDirection()
                            : itemView.getLayoutDirection());
            alignText(primaryText);
            alignText(secondaryText);
            // getId supplies the main line and getTitle the second line, which is hidden when the
            // title is null or empty.
            primaryText.setText(option.getId());
            secondaryText.setText(option.getTitle());
            secondaryText.setVisibility(TextUtils.isEmpty(option.getTitle()) ? View.GONE : View.VISIBLE);

            // The badge shows only for options whose isSelectable is true.
            badge.setVisibility(option.isSelectable() ? View.VISIBLE : View.GONE);
            // getCount is used as a drawable resource id for the icon.
            icon.setImageResource(option.getCount());

            radioButton.setChecked(selected);
            // A selected row draws both text lines in the selected color; other rows use their
            // normal primary and secondary colors.
            int primaryColor = ContextCompat.getColor(itemView.getContext(), selected ? ColorIds.selectedText : ColorIds.primaryText);
            int secondaryColor = ContextCompat.getColor(itemView.getContext(), selected ? ColorIds.selectedText : ColorIds.secondaryText);
            int iconColor = ContextCompat.getColor(itemView.getContext(), ColorIds.iconTint);
            int accentColor = ContextCompat.getColor(itemView.getContext(), ColorIds.accent);
            int inactiveColor = ContextCompat.getColor(itemView.getContext(), ColorIds.secondaryText);
            primaryText.setTextColor(primaryColor);
            secondaryText.setTextColor(secondaryColor);
            icon.setColorFilter(iconColor);
            // States are matched in order, so checked takes the accent color and any other state
            // falls to the secondary text color.
            CompoundButtonCompat.setButtonTintList(radioButton,
                    new ColorStateList(new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}},
                            new int[]{accentColor, inactiveColor}));

        }
    }

    /**
     * Same as applyDirectionRecursively; the whole view tree gets the direction.
     */
    public static void applyDirection(@NonNull View view, int layoutDirection) {
        applyDirectionRecursively(view, layoutDirection);
    }

    public static void applyDirectionRecursively(@NonNull View view, int layoutDirection) {
        view.setLayoutDirection(layoutDirection);
        // Every view in the tree also gets locale-based text direction.
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDirectionRecursively(group.getChildAt(i), layoutDirection);
            }
        }
    }

    public static void alignText(@NonNull TextView textView) {
        // Vertical gravity bits are kept and the horizontal part is replaced with START; for
        // example CENTER becomes CENTER_VERTICAL | START.
        textView.setGravity((textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.START);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        textView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
}
