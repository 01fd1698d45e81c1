/*
 * Shows a single-choice list with a radio button, label and status icon in each row. bindItem
 * derives three flags per row from selectedPosition, locked and highlightedIndex, passes them to
 * the holder's bind, then calls applyState for opacity and enabled state. While locked, only the
 * row at highlightedIndex is enabled and its icon spins. When unlocked, tapping a row moves the
 * selection, rebinds the old and new rows and notifies the listener.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.OptionViewHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list show only after a notify
     * call; it must be non-null whenever getItemCount runs.
     */
    public List<ChoiceOptions.Option> items;
    /**
     * Has no range check; a value that matches no row just leaves every radio button unchecked.
     */
    public int selectedPosition;
    public OnItemSelectedListener listener;

    /**
     * Read at bind time and again when a row is tapped. These public fields have no notifying
     * setter, so rows show a change only after they are rebound.
     */
    public boolean locked = false;
    /**
     * A value of -1 matches no row, so locking with -1 disables every row.
     */
    public int highlightedIndex = -1;

    /**
     * Keeps the old selectedPosition, which then points at whatever item now sits at that index.
     */
    public void setItems(List<ChoiceOptions.Option> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemsAndSelection(List<ChoiceOptions.Option> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemSingleChoiceOption, parent, false);
        view.setLayoutDirection(parent.getLayoutDirection());
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        return new OptionViewHolder(view);
    }

    /**
     * Starts the view at 95% scale and 70% opacity and eases it back to full over 150 ms with a
     * decelerating curve.
     */
    public final void animatePress(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.7f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(150);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Opacity is set at once and then animated over 200 ms to the same value. A highlighted,
     * enabled row gets full opacity without that extra animation.
     */
    public final void applyState(OptionViewHolder holder, boolean isSelected, boolean isHighlighted, boolean isDisabled) {
        float alpha = isDisabled ? 0.5f : 1f;
        holder.itemView.setAlpha(alpha);
        holder.itemView.setEnabled(!isDisabled);

        if (isDisabled) {
            holder.itemView.animate().alpha(0.5f).setDuration(200).start();
        } else if (!isHighlighted) {
            holder.itemView.animate().alpha(1f).setDuration(200).start();
        }
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RadioButton radioButton;
        public ImageView iconView;
        private ObjectAnimator rotator;

        public OptionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.optionTitle);
            radioButton = itemView.findViewById(ViewIds.optionRadio);
            iconView = itemView.findViewById(ViewIds.optionIcon);

        }


        /**
         * Stops any earlier animator first, so a holder never runs two rotations at once; does
         * nothing when the layout has no icon view.
         */
        public final void startRotation() {
            if (iconView != null) {
                stopRotation();
                rotator = ObjectAnimator.ofFloat(iconView, "rotation", 0f, 360f);
                rotator.setDuration(2000);
                // Repeats with no end at 2 s per turn. Each call cancels the previous animator
                // and keeps the new one so it can be stopped later.
                rotator.setRepeatCount(ObjectAnimator.INFINITE);
                rotator.start();
            }
        }

        /**
         * Resets rotation to 0 so a recycled icon is not left at the angle where the animation
         * stopped.
         */
        private void stopRotation() {
            if (rotator != null) {
                rotator.cancel();
                rotator = null;
            }
            if (iconView != null) {
                iconView.setRotation(0f);
            }
        }

        public void bind(ChoiceOptions.Option item, boolean selected, boolean isHighlighted, boolean isDisabled) {
            if (itemView.getParent() instanceof View) {
                View parentView = (View) itemView.getParent();
                itemView.setLayoutDirection(parentView.getLayoutDirection());
            }
            itemView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            titleView.setTextDirection(View.TEXT_DIRECTION_LOCALE);

            String text = item.getLabel(itemView.getContext());

            // A highlighted row shows its label through the highlightedLabel format string, with
            // the label as the argument.
            if (isHighlighted) {
                titleView.setText(itemView.getContext().getString(StringIds.highlightedLabel, text));

            } else {
                titleView.setText(text);
            }
            radioButton.setChecked(selected);

            // A completed item shows the done icon and never spins, even when it is also the
            // highlighted row.
            if (item.isCompleted()) {
                iconView.setImageResource(IconIds.doneIcon);
                iconView.clearAnimation();
                stopRotation();
            } else if (isHighlighted) {
                iconView.setImageResource(IconIds.loadingIcon);
                startRotation();
            } else {
                iconView.setImageResource(IconIds.idleIcon);
                iconView.clearAnimation();
                stopRotation();
            }

            // The radio button takes no clicks or focus itself, so only the row's click listener
            // changes the selection.
            radioButton.setClickable(false);
            radioButton.setFocusable(false);
            radioButton.setEnabled(!isDisabled);

            updateRadioTint(isDisabled);

            // Only a selected, enabled row keeps its radio button scaled to 110%; every other row
            // animates back to normal size.
            if (selected && !isDisabled) {
                radioButton.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100).start();
            } else {
                radioButton.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }

            // Text color priority: a highlighted row uses the accent, then a disabled row uses the
            // disabled color, then a selected row uses the accent and any other row the default.
            if (isHighlighted) {
                titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorIds.accent));

            } else if (isDisabled) {
                titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorIds.disabled));

            } else {
                if (selected) {
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorIds.accent));

                } else {
                    titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), ColorIds.textDefault));

                }
            }

            if (isHighlighted) {
                iconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorIds.accent));

            } else if (isDisabled) {
                iconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorIds.disabled));

            } else {
                iconView.setColorFilter(ContextCompat.getColor(itemView.getContext(), ColorIds.iconDefault));

            }
        }

        /**
         * The checked state always uses the accent, and the unchecked state uses either the
         * disabled color or the normal unchecked color. A negative attribute id in a state set
         * means that state is absent.
         */
        public final void updateRadioTint(boolean isDisabled) {
            int activeColor = ContextCompat.getColor(itemView.getContext(), ColorIds.accent);
            int inactiveColor = ContextCompat.getColor(itemView.getContext(),
                    isDisabled ? ColorIds.disabled : ColorIds.radioUnchecked);

            ColorStateList tintList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked}
                    },
                    new int[]{
                            activeColor,
                            inactiveColor
                    }
            );

            CompoundButtonCompat.setButtonTintList(radioButton, tintList);
        }


    }

    public SingleChoiceAdapter(List<ChoiceOptions.Option> items, int selectedPosition, OnItemSelectedListener listener) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {

        bindItem(holder, position);
    }

    public void bindItem(OptionViewHolder holder, int position) {

        ChoiceOptions.Option item = items.get(position);

        // For example, with locked true and highlightedIndex 2, row 2 is highlighted and enabled
        // and every other row is disabled. With locked false, nothing is highlighted or disabled,
        // whatever highlightedIndex holds.
        boolean selected = (position == selectedPosition);
        boolean isHighlighted = locked && (position == highlightedIndex);
        boolean isDisabled = locked && !isHighlighted;

        holder.bind(item, selected, isHighlighted, isDisabled);

        // Devre dışı değilse tıklanabilir yap
        holder.itemView.setOnClickListener(isDisabled ? null : v -> {
            // The listener reads the current locked value but uses the selected flag captured at
            // bind time. While locked, only the highlighted row has a listener, and both checks
            // fail, so tapping it does nothing.
            if (!selected && !locked) {
                // Görsel geri bildirim
                animatePress(holder.itemView);
            }

            if (!locked) {
                // The old index is kept so both the previous row and the new row are rebound. With
                // row 1 selected, a tap on row 3 rebinds rows 1 and 3 and reports 3. Tapping the
                // selected row again rebinds it twice and still calls the listener.
                int previous = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);

                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });

        applyState(holder, selected, isHighlighted, isDisabled);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
