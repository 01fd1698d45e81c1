package unnamed;

import androidx.annotation.Nullable;

import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.plans.Plan;

import java.util.List;
import java.util.Locale;

/** Which plan the account is on, and which plans the plans list lets it choose. */
public final class CurrentPlanResolver {
    private CurrentPlanResolver() {
    }

    /** The account has a running subscription: its premium flag is 1. */
    public static boolean hasActiveSubscription(@Nullable UserAuthInfo account) {
        return account != null && account.getPremuim() != null && account.getPremuim() == 1;
    }

    /** The plan of the account's pack: same id, else same name (case and spaces ignored); null when none. */
    @Nullable
    public static Plan findCurrentPlan(@Nullable List<Plan> plans, @Nullable UserAuthInfo account) {
        if (plans == null || account == null) {
            return null;
        }
        String packId = account.getPackId();
        String packName = normalize(account.getPackName());
        for (Plan plan : plans) {
            if (plan == null) continue;
            if (packId != null && plan.getId() != null && packId.equals(String.valueOf(plan.getId()))) {
                return plan;
            }
        }
        for (Plan plan : plans) {
            if (plan != null && !packName.isEmpty() && packName.equals(normalize(plan.getName()))) {
                return plan;
            }
        }
        return null;
    }

    public static boolean isSamePlan(@Nullable Plan plan, @Nullable Plan other) {
        if (plan == null || other == null) return false;
        if (plan == other) return true;
        return plan.getId() != null && plan.getId().equals(other.getId());
    }

    /** Any plan but the one the account is subscribed to. */
    public static boolean isSelectable(@Nullable Plan plan, @Nullable Plan currentPlan, boolean subscribed) {
        return plan != null && !(subscribed && isSamePlan(plan, currentPlan));
    }

    private static String normalize(@Nullable String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }
}
