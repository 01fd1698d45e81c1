/*
 * Shows a list of credit transactions in a RecyclerView: submitList replaces the adapter's own
 * list of rows and redraws, onCreateViewHolder inflates one CreditTransactionItemBinding per row
 * view, and onBindViewHolder hands the transaction at that position to the holder, which fills its
 * four text views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.credits.CreditTransaction;

import java.util.ArrayList;
import java.util.List;

/** The credit ledger of CreditTransactionsActivity, one row a transaction. */
public class CreditTransactionAdapter extends RecyclerView.Adapter<CreditTransactionAdapter.TransactionViewHolder> {
    public final List<CreditTransaction> items = new ArrayList<>();

    /** Shows the given transactions in place of the current ones; null leaves the list empty. */
    public void submitList(List<CreditTransaction> transactions) {
        // Clearing first makes every call a full replacement; notifyDataSetChanged then redraws
        // all visible rows, since no per-item difference is computed.
        items.clear();
        if (transactions != null) items.addAll(transactions);
        notifyDataSetChanged();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(CreditTransactionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final CreditTransactionItemBinding binding;

        public TransactionViewHolder(CreditTransactionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CreditTransaction transaction) {
            String description = transaction.getDescription();
            binding.descriptionText.setText(description != null && !description.isEmpty() ? description : transaction.getType());
            int amount = transaction.getAmount();
            // Only positive amounts get an explicit sign: 50 shows as +50, -20 keeps its own
            // minus, and 0 shows as plain 0.
            binding.amountText.setText(amount > 0 ? "+" + amount : String.valueOf(amount));
            // A missing date shows as blank rather than as the text null.
            binding.dateText.setText(transaction.getCreatedAt() != null ? transaction.getCreatedAt() : "");
            binding.balanceText.setText("Balance: " + transaction.getBalanceAfter());
        }
    }
}
