package com.seldetia.credits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.seldetia.StartExample.StartHost;
import com.seldetia.ui.credits.CreditOfflinePaymentActivity;
import com.seldetia.ui.credits.CreditPackagesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.SettingsStore;
import unnamed.StartupApiService;

/** Buying credits: a signed-in user opening the packages screen (as AccountFragment does) sees the server's packages and balance, and buys one offline. */
@RunWith(RobolectricTestRunner.class)
public class CreditPackagesTest {

    /** Signs in on the replacement server and keeps the session and the server's settings as the login and the splash do. */
    public static void signIn(String email, String password) throws Exception {
        StartHost.startServerIfPresent();
        String base = System.getProperty("easyplex.baseUrl");
        String body = new OkHttpClient().newCall(new Request.Builder().url(base + "login")
                .post(new FormBody.Builder().add("username", email).add("password", password).build()).build()).execute().body().string();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("access_token", JsonParser.parseString(body).getAsJsonObject().get("access_token").getAsString()).commit();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(base).addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        new SettingsStore(prefs).saveSettings(retrofit.create(StartupApiService.class).getSettings().blockingGet());
    }

    @Test
    public void packagesOfTheServerAreListed() throws Exception {
        signIn("ben@example.com", "secret2");
        CreditPackagesActivity activity = Robolectric.buildActivity(CreditPackagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreditPackagesActivity.class)).setup().get();
        List<String> names = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; (names.isEmpty() || activity.binding.balanceText.length() == 0) && System.currentTimeMillis() < end; ) {
            StartHost.runLooper(0);
            Thread.sleep(50);
            names.clear();
            RecyclerView list = activity.binding.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(com.seldetia.R.id.nameText)).getText().toString());
        }
        assertEquals(List.of("Starter", "Big"), names);
        assertEquals("Balance: 0 credits", activity.binding.balanceText.getText().toString());
        // buying the first package offline: the offline form names the package's credits and refuses an empty form
        activity.binding.recyclerView.getChildAt(0).findViewById(com.seldetia.R.id.purchaseButton).performClick();
        ShadowAlertDialog methods = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        methods.clickOnItem(Arrays.asList(methods.getItems()).indexOf("Offline"));
        CreditOfflinePaymentActivity offline = Robolectric.buildActivity(CreditOfflinePaymentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Starter - 10 credits", offline.binding.packageText.getText().toString());
        offline.binding.submitButton.performClick();
        assertEquals("Enter the payment method and its reference.", ShadowToast.getTextOfLatestToast());
    }
}
