/*
 * Shows credit packages in a RecyclerView: each row has the package name, its credit amount
 * formatted through a string resource, its price label and a purchase button. The owning screen
 * passes a listener when it builds the adapter, and the adapter hands that same listener to every
 * view holder. A tap on a row's button reports that row's package back through the listener.
 * submitList replaces the whole list and redraws every row.
 */
package com.seldetia.ui.credits;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.credits.CreditPackage;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringIds;
import unnamed.CreditPackageItemBinding;

public class CreditPackageAdapter extends RecyclerView.Adapter<CreditPackageAdapter.CreditPackageViewHolder> {

    public interface OnPackageClickListener {
        void onPackageClick(CreditPackage creditPackage);
    }

    /**
     * The adapter owns this list, and submitList adds the given packages into it rather than
     * keeping the caller's list, so rows change only when submitList runs again.
     */
    public final List<CreditPackage> items = new ArrayList<>();
    public final OnPackageClickListener clickListener;

    public CreditPackageAdapter(OnPackageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * A null argument empties the list instead of failing: submitList(null) leaves getItemCount at
     * 0 and shows no rows.
     */
    public void submitList(List<CreditPackage> packages) {
        items.clear();
        if (packages != null) {
            items.addAll(packages);
        }
        notifyDataSetChanged();
    }

    @Override
    public CreditPackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CreditPackageItemBinding binding = CreditPackageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each row copies the parent's layout and text direction, so rows follow the same
        // right-to-left or left-to-right setting as the list.
        binding.getRoot().setLayoutDirection(parent.getLayoutDirection());
        binding.getRoot().setTextDirection(parent.getTextDirection());
        return new CreditPackageViewHolder(binding, clickListener);
    }

    @Override
    public void onBindViewHolder(CreditPackageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CreditPackageViewHolder extends RecyclerView.ViewHolder {
        public final CreditPackageItemBinding binding;
        public final OnPackageClickListener clickListener;

        public CreditPackageViewHolder(CreditPackageItemBinding binding, OnPackageClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.clickListener = clickListener;
        }

        public void bind(CreditPackage creditPackage) {
            binding.nameText.setText(creditPackage.getName());
            binding.creditsText.setText(binding.getRoot().getContext().getString(StringIds.creditsAmountLabel, creditPackage.getCreditsAmount()));
            binding.priceText.setText(creditPackage.getPriceLabel());
            // The lambda captures this package, so rebinding a recycled holder replaces the
            // listener and the button reports the row's current package; with a null listener a
            // tap does nothing.
            binding.purchaseButton.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPackageClick(creditPackage);
                }
            });
        }
    }
}
