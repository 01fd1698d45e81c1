package com.seldetia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldetia.credits.CreditPackagesTest;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.AppInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import unnamed.UserAccountRepository;

/** The account tab's plan actions, through the repository AccountFragment is given: a cancelled plan ends premium; an unknown coupon is refused. */
@RunWith(RobolectricTestRunner.class)
public class CancelPlanTest {

    @Test
    public void cancellingThePlanEndsPremium() throws Exception {
        CreditPackagesTest.signIn("dan@example.com", "secret4");
        UserAccountRepository account = AppInjector.component.userAccountRepository();
        try {
            account.applyCoupon("FREEMONTH", "4").blockingFirst();
            throw new AssertionError("an unknown coupon was accepted");
        } catch (HttpException refused) {
            assertEquals(422, refused.code());
        }
        // AccountFragment.routeUserAuth for a plan that is neither Stripe nor PayPal
        UserAuthInfo after = (UserAuthInfo) account.cancelUserAuthInfo().blockingFirst();
        assertEquals(Integer.valueOf(0), after.getPremuim());
    }
}
