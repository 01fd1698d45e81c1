package com.seldetia.ui.viewmodels;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.ReplacementServer;

import com.seldetia.StartExample.StartHost;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.AppComponent;
import com.seldetia.ui.login.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-mail verification: a resend mails a token; another token is refused, the mailed one verifies the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerifyTest {

    @Test
    public void mailedTokenVerifiesTheAccount() throws Exception {
        AppComponent app = SignedIn.ada();
        LoginViewModel viewModel = (LoginViewModel) app.viewModelFactory().create(LoginViewModel.class);
        viewModel.verifyEmail("ada@example.com");
        assertTrue(StartHost.runUntil(() -> viewModel.verifyResult.getValue() != null, 10000));
        viewModel.verifyCode("verify");
        StartHost.runLooper(1); // a refused token posts nothing: time for its answer to arrive
        assertNull(((UserAuthInfo) viewModel.verifyResult.getValue()).getEmailVerifiedAt()); // refused: still the resend's answer
        viewModel.verifyCode(ReplacementServer.outbox.get("ada@example.com verify"));
        assertTrue(StartHost.runUntil(() -> ((UserAuthInfo) viewModel.verifyResult.getValue()).getEmailVerifiedAt() != null, 10000));
    }
}
