/*
 * Carries a Plan between Android components inside an Intent. putPlan writes each field as its own
 * payment_plan_* extra. getPlan rebuilds a Plan from those extras, or, when none of the key extras
 * is present, falls back to a whole Plan parcelled under the payment key. Both methods must use
 * the same extra names for a round trip to work.
 */
package unnamed;

import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Build;

import com.seldetia.data.model.plans.Plan;

public abstract class PlanIntents {
    public static void putPlan(Intent intent, Plan plan) {
        // Id, max devices and max profiles are written only when non-null, and getPlan's hasExtra
        // checks then leave them unset instead of setting them to 0.
        if (plan.getId() != null) {
            intent.putExtra("payment_plan_id", plan.getId());
        }
        // String fields are written even when null, so the reader gets null back.
        intent.putExtra("payment_plan_name", plan.getName());
        intent.putExtra("payment_plan_description", plan.getDescription());
        intent.putExtra("payment_plan_price", plan.getPrice());
        intent.putExtra("payment_plan_stripe_id", plan.getstripePlanId());
        intent.putExtra("payment_plan_stripe_price", plan.getStripePlanPrice());
        intent.putExtra("payment_plan_currency", plan.getCurrency());
        intent.putExtra("payment_plan_duration", plan.getPackDuration());
        intent.putExtra("payment_plan_trial_days", plan.getTrialDays());
        if (plan.getMaxDevices() != null) {
            intent.putExtra("payment_plan_max_devices", plan.getMaxDevices());
        }
        if (plan.getMaxProfiles() != null) {
            intent.putExtra("payment_plan_max_profiles", plan.getMaxProfiles());
        }
        intent.putExtra("payment_plan_created_at", plan.getCreatedAt());
        intent.putExtra("payment_plan_updated_at", plan.getUpdatedAt());
    }

    public static Plan getPlan(Intent intent) {
        // Any one of id, name, stripe id or price selects the per-field form; fields that are
        // missing then read as null, or 0 for ints.
        if (intent.hasExtra("payment_plan_id") || intent.hasExtra("payment_plan_name") || intent.hasExtra("payment_plan_stripe_id") || intent.hasExtra("payment_plan_price")) {
            Plan plan = new Plan();
            if (intent.hasExtra("payment_plan_id")) plan.setId(intent.getIntExtra("payment_plan_id", 0));
            plan.setName(intent.getStringExtra("payment_plan_name"));
            plan.setDescription(intent.getStringExtra("payment_plan_description"));
            plan.setPrice(intent.getStringExtra("payment_plan_price"));
            plan.setStripePlanId(intent.getStringExtra("payment_plan_stripe_id"));
            plan.setStripePlanPrice(intent.getStringExtra("payment_plan_stripe_price"));
            plan.setCurrency(intent.getStringExtra("payment_plan_currency"));
            plan.setPackDuration(intent.getStringExtra("payment_plan_duration"));
            plan.setTrialDays(intent.getIntExtra("payment_plan_trial_days", 0));
            if (intent.hasExtra("payment_plan_max_devices"))
                plan.setMaxDevices(intent.getIntExtra("payment_plan_max_devices", 0));
            if (intent.hasExtra("payment_plan_max_profiles"))
                plan.setMaxProfiles(intent.getIntExtra("payment_plan_max_profiles", 0));
            plan.setCreatedAt(intent.getStringExtra("payment_plan_created_at"));
            plan.setUpdatedAt(intent.getStringExtra("payment_plan_updated_at"));
            return plan;
        } else {
            // No individual plan extras: read the whole plan as a parcelable instead.
            try {
                // The typed getParcelableExtra exists from API 33; older releases use the untyped
                // form and a cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    return intent.getParcelableExtra("payment", Plan.class);
                } else {
                    return (Plan) intent.getParcelableExtra("payment");
                }
            } catch (BadParcelableException | ClassCastException ignored) {
                return null;
            }
        }
    }
}
