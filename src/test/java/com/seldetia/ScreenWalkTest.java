package com.seldetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.LoginActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountFragment;
import unnamed.FeaturedAdapter;
import unnamed.HomeFragment;
import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * The walk from the start on a phone of 360 by 740 dp, drawn with native graphics: a user signs in
 * through LoginActivity's fields, reaches each tab of the main screen, opens Browse's first poster,
 * opens and closes the Account tab's TV sign-in sheet, and opens Home's first title and rates it, all by touch. Each control touched
 * must be shown, more than 0 px and inside the screen once its list or pane is scrolled to it, and the
 * touch at its centre must reach it: what it does happens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void aUserSignsInAndReachesTheTabsATitleAndTheirDialogsByTouch() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings(); // as the splash does first
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.emailInput);
        login.emailInput.setText("ada@example.com");
        tap(login.passwordInput);
        login.passwordInput.setText("secret1");
        tap(login.findViewById(ViewIds.login_button));
        assertTrue(StartHost.runUntil(login::isFinishing, 10000));

        BaseActivity main = (BaseActivity) open(shadowOf(login).getNextStartedActivity());
        String[] tabs = {"BrowseFragment", "StreamingFragment", "ReelsFragment", "AccountFragment", "HomeFragment"};
        int[] items = {ViewIds.navigationBrowse, ViewIds.navigationLive, ViewIds.navigationReels, ViewIds.navigationAccount, ViewIds.navigationHome};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findNavItemView(items[i]));
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tabs[i]);
            assertNotNull(tabs[i], tab);
            assertTrue(tabs[i] + " shows", StartHost.runUntil(() -> tab.getView() != null && tab.getView().isShown() && tab.getView().getHeight() > 0, 10000));
            if (tabs[i].equals("BrowseFragment")) { // the first page's first poster opens its title
                View[] poster = new View[1];
                assertTrue(StartHost.runUntil(() -> (poster[0] = firstPoster(tab.getView())) != null, 10000));
                tap(poster[0]);
                assertEquals(MovieDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
            if (tab instanceof AccountFragment) { // the TV sign-in row opens the login-code sheet, whose Close closes it
                tap(((AccountFragment) tab).binding.linearLayout21);
                Dialog sheet = ShadowDialog.getLatestDialog();
                assertTrue(StartHost.runUntil(() -> ((TextView) sheet.findViewById(R.id.loginCodeText)).length() > 0, 10000));
                tap(sheet.findViewById(ViewIds5.f1));
                assertFalse(sheet.isShowing());
            }
        }

        // Home's first featured title opens its details, whose Rate button opens the rating dialog
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(StartHost.runUntil(() -> home.recyclerView.findViewHolderForAdapterPosition(0) != null, 10000));
        tap(((FeaturedAdapter.FeaturedViewHolder) home.recyclerView.findViewHolderForAdapterPosition(0)).binding.cardContainer);
        MovieDetailsActivity details = (MovieDetailsActivity) open(shadowOf(main).getNextStartedActivity());
        assertTrue(StartHost.runUntil(() -> details.media != null, 10000));
        tap(details.findViewById(R.id.details_rate));
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(rating.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(StartHost.runUntil(() -> !rating.isShowing(), 10000));
    }

    static View firstPoster(View browse) {
        RecyclerView grid = browse.findViewById(R.id.recyclerView);
        return grid == null || grid.getChildCount() == 0 ? null : grid.getChildAt(0).findViewById(R.id.posterCard);
    }

    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * A finger's tap at the view's centre, sent to its window, once the lists and panes that hold it are
     * scrolled to it: the view must be shown, more than 0 px and inside the screen.
     */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " at " + at[0] + "," + at[1] + " is inside the " + root.getWidth() + "x" + root.getHeight() + " screen",
                at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
