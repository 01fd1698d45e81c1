package com.seldetia.ui.login;

import static org.junit.Assert.assertEquals;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.LoginCodeResponse;
import com.seldetia.di.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TV code login: the signed-in phone enters the TV's code and the TV is signed in. */
@RunWith(RobolectricTestRunner.class)
public class TvCodeLoginTest {

    @Test
    public void enteredTvCodeSignsTheTvIn() throws Exception {
        AppComponent app = SignedIn.ada();
        String code = ((LoginCodeResponse) app.userAccountRepository().generateLoginCode().blockingFirst()).getLoginCode();
        ScanLoginCodeActivity activity = Robolectric.buildActivity(ScanLoginCodeActivity.class).setup().get();
        activity.binding.codeInput.setText(code);
        activity.binding.submitButton.performClick();
        StartHost.runLooper(1);
        assertEquals("Success! TV device authenticated", activity.binding.statusText.getText().toString());
    }
}
