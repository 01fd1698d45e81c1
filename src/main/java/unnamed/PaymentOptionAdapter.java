/*
 * List adapter that shows card brands under a non-selectable header row. Position 0 is the header
 * and position n maps to items[n-1], and getCount, getItem and isEnabled all apply this same
 * offset. getView inflates a fresh row on each call, and bindView fills the icon, label and check
 * mark. The brand equal to selectedOption is highlighted with the accent colour and bold text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.stripe.android.model.CardBrand;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PaymentOptionAdapter extends ArrayAdapter<CardBrand> {

    public final CardBrand selectedOption;
    public final List<CardBrand> items;
    public final LayoutInflater inflater;
    public final com.stripe.android.view.StripeColorUtils colorResolver;


    /**
     * super gets the same list, so super.getItem indexes items directly; the getClass() null
     * checks can only follow super because it must come first.
     */
    public PaymentOptionAdapter(Context context, List<CardBrand> items, CardBrand selectedOption) {
        super(context, 0, items);
        context.getClass();
        items.getClass();
        this.items = items;
        this.selectedOption = selectedOption;
        this.inflater = LayoutInflater.from(context);
        this.colorResolver = new com.stripe.android.view.StripeColorUtils(context);
    }

    @Override
    public CardBrand getItem(int position) {
        // Example: position 3 returns items[2].
        if (position == 0) {
            // Header item.
            return null;
        } else {
            return super.getItem(position - 1);
        }
    }

    @Override
    public int getCount() {
        // With three brands there are four rows, the header plus positions 1 to 3; an empty list
        // yields zero rows rather than a bare header.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        parent.getClass();
        View view;
        if (position == 0) {
            // Header item.
            view = inflater.inflate(ResourceLayouts.header, parent, false);
        } else {
            view = inflater.inflate(ResourceLayouts.item, parent, false);
        }
        // The header row is inflated but never bound.
        if (position > 0) {
            bindView(view, position);
        }
        view.getClass();
        return view;
    }

    public final void bindView(View view, int position) {
        // getOrNull returns null past the end instead of throwing, so an out-of-range position
        // leaves the row unbound.
        CardBrand option = CollectionsKt.getOrNull(items, position - 1);
        if (option == null) {
            return;
        }

        // Compared by reference with ==, not equals.
        boolean isSelected = option == selectedOption;

        ImageView icon = view.findViewById(ResourceIds.icon);
        if (icon != null) {
            icon.setImageResource(option.getIcon());
            icon.setContentDescription(
                    option.getDisplayName()
            );
        }

        ImageView check = view.findViewById(ResourceIds.checkIcon);
        if (isSelected) {
            check.setVisibility(View.VISIBLE);
            check.setColorFilter(colorResolver.getColorAccent());
        } else {
            check.setVisibility(View.GONE);
        }

        TextView label = view.findViewById(ResourceIds.label);
        if (label != null) {
            label.setText(option.getDisplayName());
            if (isSelected) {
                label.setTextColor(colorResolver.getColorAccent());
                label.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // Only the typeface is reset, because rows are freshly inflated and carry no
                // accent colour from a previous bind.
                label.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * The header reports disabled so it cannot be selected; areAllItemsEnabled returning false
     * tells ListView to consult isEnabled per position.
     */
    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

}
