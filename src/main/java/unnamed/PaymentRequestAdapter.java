/*
 * Shows offline payment requests in a RecyclerView. submitList replaces the adapter's own list and
 * refreshes every row. Each view holder fills one inflated item binding from a request, using
 * fallback text for empty fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.payment.OfflinePaymentRequest;

import java.util.ArrayList;
import java.util.List;

public class PaymentRequestAdapter extends RecyclerView.Adapter<PaymentRequestAdapter.PaymentRequestViewHolder> {
    public final List<OfflinePaymentRequest> items = new ArrayList<>();

    /**
     * The caller's elements are copied into items, so later adds or removes on the caller's list
     * are not seen; a null list just empties the adapter.
     */
    public void submitList(List<OfflinePaymentRequest> requests) {
        items.clear();
        if (requests != null) items.addAll(requests);
        notifyDataSetChanged();
    }

    @Override
    public PaymentRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaymentRequestItemBinding binding = PaymentRequestItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PaymentRequestViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentRequestViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PaymentRequestViewHolder extends RecyclerView.ViewHolder {
        public final PaymentRequestItemBinding binding;

        public PaymentRequestViewHolder(PaymentRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OfflinePaymentRequest request) {
            binding.planText.setText(valueOrDefault(request.getPlanName(), "Subscription plan"));
            binding.amountText.setText(request.getCurrency() + " " + request.getAmount());
            // When both the reference and the creation time are empty, this reads "Reference: - -
            // ".
            binding.referenceText.setText("Reference: " + valueOrDefault(request.getReference(), "-") + " - " + valueOrDefault(request.getCreatedAt(), ""));
            binding.statusText.setText(formatStatus(request.getStatus()));

            // Any other status hides the reason, which also clears a reason that this recycled row
            // left visible for an earlier rejected request.
            if ("rejected".equalsIgnoreCase(request.getStatus()) && !TextUtils.isEmpty(request.getRejectionReason())) {
                binding.reasonText.setVisibility(View.VISIBLE);
                binding.reasonText.setText("Reason: " + request.getRejectionReason());
            } else {
                binding.reasonText.setVisibility(View.GONE);
            }
        }

        private String valueOrDefault(String value, String fallback) {
            return TextUtils.isEmpty(value) ? fallback : value;
        }

        /**
         * An empty or null status becomes "Pending". Otherwise the value is trimmed, lower-cased
         * and given a capital first letter, so " APPROVED " becomes "Approved".
         */
        public final String formatStatus(String status) {
            if (TextUtils.isEmpty(status)) return "Pending";
            String normalized = status.trim().toLowerCase(java.util.Locale.US);
            return normalized.substring(0, 1).toUpperCase(java.util.Locale.US) + normalized.substring(1);
        }
    }
}
