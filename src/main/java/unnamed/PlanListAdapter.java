/*
 * Shows plans as cards and tracks one selected index that every card reads. setData stores the
 * plans, derives the shared currency, the subscription flag and the current plan, picks a default
 * selection, then redraws all cards and reports the selection. A click calls select, which redraws
 * only the old and new cards and reports again. The static startPayment stands apart from the list
 * state and routes the user to login or to the payment screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.plans.Plan;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.payment.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts {@link Plan} items into selectable subscription cards.
 *
 * <p>
 * The adapter keeps the UI decisions here: selection, styling, and the compact
 * data bound to each card. Which plan is current and which plans may be selected
 * is decided by {@link CurrentPlanResolver}.
 */
public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanViewHolder> {
    /**
     * Notified with the selected plan, or {@code null} when none is selected,
     * whenever the data is set or the selection changes.
     */
    public interface SelectionListener {
        void onPlanSelected(@Nullable Plan selectedPlan);
    }

    /**
     * Binds one plan card: selection state, texts, badge and click handling.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public final PlanItemBinding binding;

        public PlanViewHolder(PlanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // plans is non-null whenever this runs, because getItemCount reports zero items for a
            // null list and nothing is bound then.
            Plan plan = plans.get(position);
            boolean selected = position == selectedIndex;
            boolean selectable = isSelectable(plan);
            // A plan is current only when the account is subscribed and CurrentPlanResolver
            // matches it to defaultPlan, so an unsubscribed user never sees the current-plan
            // badge.
            boolean currentPlan = subscribed && CurrentPlanResolver.isSamePlan(plan, defaultPlan);
            // Only selectable plans count as long-term here, so the recommended badge never
            // appears on a card the user can't pick.
            boolean longTerm = selectable && isLongTermPlan(plan);

            binding.planCard.setSelected(selected);
            binding.planCard.setEnabled(selectable);
            binding.planCard.setClickable(selectable);
            binding.planCard.setFocusable(selectable);
            binding.planCard.setAlpha(selectable ? 1.0f : 0.45f);

            binding.checkmark.setSelected(selected);
            binding.checkmark.setAlpha(selected ? 1.0f : 0.55f);
            binding.checkmark.setText(selected ? "✓" : "");

            binding.nameText.setText(valueOrDefault(plan.getName(), ""));
            binding.priceText.setText(priceLabel(plan, currencyCode));
            binding.featuresText.setText(describeFeatures(binding.getRoot().getContext(), plan));
            binding.periodText.setText(periodLabel(plan));
            // The current-plan label wins over the recommended one, and the badge shows for a
            // current plan or a selectable long-term plan. Example: a selectable "Yearly" plan
            // that isn't current shows the recommended badge, while a selectable "Monthly" plan
            // shows none.
            binding.badge.setText(currentPlan ? ResourceIds5.currentPlanLabel : ResourceIds5.recommendedLabel);
            binding.badge.setVisibility(currentPlan || longTerm ? View.VISIBLE : View.GONE);

            // Screen readers hear the name alone, or the name followed by the current-plan label
            // or the unavailable label; current-plan takes priority over unavailable.
            String a11yStatus = currentPlan
                    ? binding.getRoot().getContext().getString(ResourceIds5.currentPlanLabel)
                    : !selectable ? binding.getRoot().getContext().getString(ResourceIds5.unavailableLabel)
                            : "";
            binding.planCard.setContentDescription(valueOrDefault(plan.getName(), "")
                    + (TextUtils.isEmpty(a11yStatus) ? "" : ", " + a11yStatus));
            // The listener is cleared on unselectable cards because holders are recycled. The
            // position is read at click time and may be NO_POSITION, which select ignores.
            binding.planCard.setOnClickListener(selectable ? v -> select(getAdapterPosition()) : null);
        }
    }

    @Nullable
    public List<Plan> plans;
    public int selectedIndex = -1;
    @Nullable
    public SelectionListener selectionListener;
    @Nullable
    public Plan defaultPlan;
    /**
     * Empty when the plans carry no currency or disagree on it; priceLabel then shows each price
     * as given.
     */
    @NonNull
    public String currencyCode = "";
    public boolean subscribed;
    @Nullable
    public SettingsStore settings;

    /**
     * Opens the payment screen for the given plan with the configured provider,
     * or the login screen when no user is signed in.
     */
    public static void startPayment(@NonNull Context context, @NonNull SettingsStore settings, @Nullable AdManager adManager, @NonNull Plan plan) {
        // Login is checked first, so a signed-out user is sent to LoginActivity even when credits
        // are enabled.
        if (!hasAccessToken(adManager)) {
            Toast.makeText(context, ResourceIds5.loginRequiredMessage, Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // With the credits system enabled, purchase is blocked with a toast and no screen opens.
        if (settings.loadSettings() != null && settings.loadSettings().isCreditsSystemEnabled()) {
            Toast.makeText(context, "Subscription packages are disabled while credits are enabled.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Normalizing makes the checks below ignore case and surrounding spaces: " PayPal "
        // becomes "paypal".
        String provider = normalizeProvider(settings.loadSettings().getDefaultPayment());

        // The "paypal" provider needs a client ID; without one, the not-configured error shows and
        // nothing opens.
        if ("paypal".equals(provider) && settings.loadSettings().getPaypalClientId() == null) {
            ErrorHandler.showPaypalNotConfigured(context);
            return;
        }

        Intent intent = new Intent(context, Payment.class);
        PlanIntents.putPlan(intent, plan);
        // Only the three recognised values add the preferred_payment_provider extra; any other
        // value, including an empty one, opens Payment without it.
        if ("paypal".equals(provider)) {
            intent.putExtra("preferred_payment_provider", "Paypal");
        } else if ("stripe".equals(provider)) {
            intent.putExtra("preferred_payment_provider", "Stripe");
        } else if ("offline".equals(provider)) {
            intent.putExtra("preferred_payment_provider", "Offline");
        }
        context.startActivity(intent);
    }

    public static boolean hasAccessToken(@Nullable AdManager adManager) {
        if (adManager == null) {
            return false;
        }
        Login login = adManager.getLogin();
        // A null manager, a null login or an empty token all count as signed out.
        return login != null && !TextUtils.isEmpty(login.getAccessToken());
    }

    public static String normalizeProvider(@Nullable String provider) {
        return provider == null ? "" : provider.trim().toLowerCase();
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PlanItemBinding binding = PlanItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setLayoutDirection(parent.getLayoutDirection());
        LayoutDirectionUtils.applyDirectionFromParent(binding.getRoot());
        return new PlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return plans != null ? plans.size() : 0;
    }

    /** @noinspection NotifyDataSetChanged */
    public void setData(@Nullable List<Plan> plans, @Nullable SettingsStore settings,
            @Nullable UserAuthInfo currentAccount, @Nullable SelectionListener selectionListener) {
        this.plans = plans;
        this.settings = settings;
        this.selectionListener = selectionListener;
        currencyCode = commonCurrency(plans);
        // subscribed and defaultPlan must be assigned before findDefaultIndex runs, because
        // isSelectable reads both fields.
        subscribed = CurrentPlanResolver.hasActiveSubscription(currentAccount);
        defaultPlan = CurrentPlanResolver.findCurrentPlan(plans, currentAccount);
        // A null or empty list leaves nothing selected; otherwise findDefaultIndex picks, and it
        // may still return -1.
        selectedIndex = plans == null || plans.isEmpty() ? -1 : findDefaultIndex(plans);

        notifyDataSetChanged();
        // The listener is told even when nothing is selected, and then receives null.
        notifySelection();
    }

    /**
     * Prefers the first selectable long-term plan, then the first selectable plan.
     */
    public final int findDefaultIndex(@NonNull List<Plan> plans) {
        // Example: with [Monthly, Yearly] both selectable, this returns 1. If Yearly is
        // unselectable, the second pass returns 0. With none selectable, the result is -1.
        for (int i = 0; i < plans.size(); i++) {
            if (isSelectable(plans.get(i)) && isLongTerm(plans.get(i))) {
                return i;
            }
        }
        for (int i = 0; i < plans.size(); i++) {
            if (isSelectable(plans.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Nullable
    public Plan getSelectedPlan() {
        if (plans == null || selectedIndex < 0 || selectedIndex >= plans.size()) {
            return null;
        }
        return plans.get(selectedIndex);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public final void select(int newSelectedIndex) {
        // A click on the selected card, a missing list, an index past the end or an unselectable
        // plan changes nothing and notifies neither the cards nor the listener.
        if (newSelectedIndex == RecyclerView.NO_POSITION
                || newSelectedIndex == selectedIndex
                || plans == null
                || newSelectedIndex >= plans.size()
                || !isSelectable(plans.get(newSelectedIndex))) {
            return;
        }
        int oldSelectedIndex = selectedIndex;
        selectedIndex = newSelectedIndex;
        // Only the previous and new cards are redrawn. Example: moving from 0 to 2 refreshes 0 and
        // 2, while moving from -1 refreshes only the new card.
        if (oldSelectedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldSelectedIndex);
        }
        notifyItemChanged(selectedIndex);
        notifySelection();
    }

    public final void notifySelection() {
        if (selectionListener != null) {
            selectionListener.onPlanSelected(getSelectedPlan());
        }
    }

    public boolean isSelectable(@Nullable Plan plan) {
        // Depends on the current plan and the subscription flag from setData, so a plan's
        // selectability can change when data is set again.
        return CurrentPlanResolver.isSelectable(plan, defaultPlan, subscribed);
    }

    @NonNull
    public static String valueOrDefault(@Nullable String value, @NonNull String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    @NonNull
    public static String priceLabel(@NonNull Plan plan, @NonNull String currencyCode) {
        String price = valueOrDefault(plan.getPrice(), "");
        String currency = valueOrDefault(currencyCode, "");
        // The currency code is added only when one is known and the price has no Latin letter or
        // listed currency symbol. Example: "9.99" with "USD" gives "9.99 USD", while "$9.99" is
        // left as is.
        if (TextUtils.isEmpty(currency) || price.matches(".*[A-Za-z₹$€£].*")) {
            return price;
        }
        return price + " " + currency;
    }

    @NonNull
    public static String commonCurrency(@Nullable List<Plan> plans) {
        if (plans == null || plans.isEmpty()) {
            return "";
        }
        String resolved = "";
        // Null plans and blank currencies are skipped, and codes compare ignoring case while
        // keeping the first spelling: ["usd", "USD", ""] gives "usd", while ["USD", "EUR"] gives
        // "".
        for (Plan plan : plans) {
            String currency = valueOrDefault(plan == null ? null : plan.getCurrency(), "").trim();
            if (TextUtils.isEmpty(currency)) {
                continue;
            }
            if (TextUtils.isEmpty(resolved)) {
                resolved = currency;
            } else if (!resolved.equalsIgnoreCase(currency)) {
                return "";
            }
        }
        return resolved;
    }

    @NonNull
    public static String buildFeatureSummary(@NonNull Context context, @NonNull Plan plan) {
        List<String> summaryParts = new ArrayList<>();
        // Trial days, device limit and profile limit are added only when positive and are joined
        // with bullets. If none applies, the description is used, and "Premium access" when that
        // is empty too.
        if (plan.getTrialDays() > 0) {
            summaryParts.add(context.getString(ResourceIds5.trialDaysFormat, plan.getTrialDays()));
        }
        if (plan.getMaxDevices() != null && plan.getMaxDevices() > 0) {
            summaryParts.add(context.getString(ResourceIds5.maxDevicesFormat, plan.getMaxDevices()));
        }
        if (plan.getMaxProfiles() != null && plan.getMaxProfiles() > 0) {
            summaryParts.add(context.getString(ResourceIds5.maxProfilesFormat, plan.getMaxProfiles()));
        }
        if (!summaryParts.isEmpty()) {
            return TextUtils.join("  •  ", summaryParts);
        }
        String description = valueOrDefault(plan.getDescription(), "");
        return TextUtils.isEmpty(description) ? "Premium access" : description;
    }

    @NonNull
    public static String describeFeatures(@NonNull Context context, @NonNull Plan plan) {
        return buildFeatureSummary(context, plan);
    }

    @NonNull
    public static String getPeriodLabel(@NonNull Plan plan) {
        // Name and pack duration are searched together in lower case. Example: "Premium" with "1
        // month" gives "per month", while "Quarterly" with "3 months" contains "3", matches no
        // yearly word and gives "one time".
        String metadata = (valueOrDefault(plan.getName(), "") + " " + valueOrDefault(plan.getPackDuration(), ""))
                .toLowerCase();
        if (metadata.contains("month") && !metadata.contains("3")) {
            return "per month";
        }
        if (metadata.contains("year") || metadata.contains("annual") || metadata.contains("365")) {
            return "per year";
        }
        return "one time";
    }

    @NonNull
    public static String periodLabel(@NonNull Plan plan) {
        return getPeriodLabel(plan);
    }

    public static boolean isLongTermPlan(@Nullable Plan plan) {
        return isLongTerm(plan);
    }

    public static boolean isLongTerm(@Nullable Plan plan) {
        if (plan == null) {
            return false;
        }
        String planMetadata = (valueOrDefault(plan.getName(), "") + " " + valueOrDefault(plan.getPackDuration(), ""))
                .toLowerCase();
        // "Annually" or "Lifetime Pass" in the name or duration counts as long-term, because the
        // search is a lower-case substring match.
        return planMetadata.contains("year") || planMetadata.contains("annual")
                || planMetadata.contains("lifetime") || planMetadata.contains("life time");
    }
}
