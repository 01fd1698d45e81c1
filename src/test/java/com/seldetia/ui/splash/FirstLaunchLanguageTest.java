package com.seldetia.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** First launch: the language tapped is kept for the next starts, and Continue goes on to the login. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchLanguageTest {

    @Test
    public void chosenLanguageIsKeptAndLoginFollows() throws Exception {
        StartHost.startServerIfPresent();
        StartHost.saveServerSettings();
        ConfiigurationFirstLaunch activity = Robolectric.buildActivity(ConfiigurationFirstLaunch.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).performClick(); // the second language of the list: fr
        assertEquals("fr", activity.preferences.getString("selectedLanguage", "en"));

        activity.binding.continueButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
