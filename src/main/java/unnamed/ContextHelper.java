package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.seldetia.R;

/**
 * Premium-only content: tells the user a plan is needed (the plans themselves are offered from the
 * account screen).
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static void showPremium(Context context) {
        Toast.makeText(context, R.string.details_premium_required, Toast.LENGTH_SHORT).show();
    }

    public static void showPlans(Context context) {
        showPremium(context);
    }

    public static void openSubscription(Context context) {
        showPremium(context);
    }
}
