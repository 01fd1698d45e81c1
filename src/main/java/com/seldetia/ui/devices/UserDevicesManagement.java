/*
 * Lists the account's devices and lets the user remove them until the device limit is no longer
 * reached. onCreate fetches the account and hands the request to load, which runs any request
 * answering with UserAuthInfo on the io scheduler and passes the answer to show on the main
 * thread. Each row's remove button sends its delete request back through load, so the account
 * returned after a delete is checked again the same way.
 */
package com.seldetia.ui.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.data.model.Device;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.Injectable;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AuthRouter;
import unnamed.LayoutIds;
import unnamed.SettingsStore;
import unnamed.StringRes;
import unnamed.UserAccountRepository;
import unnamed.ViewIds;

/**
 * Shown by AuthRouter when the account holds more devices than its limit: lists the account's
 * devices from the server, removes the one picked, and routes on once the limit allows.
 */
public class UserDevicesManagement extends AppCompatActivity implements Injectable {

    @Inject public UserAccountRepository authRepository;
    @Inject public SettingsStore settings;

    /**
     * Holds every subscription load makes; clearing it in onDestroy keeps answers from reaching a
     * destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public LinearLayout deviceList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_user_devices);
        deviceList = findViewById(ViewIds.devices_list);
        load(authRepository.fetchUserAuthInfo());
    }

    /** Shows the account the call answers with; when the limit is no longer reached, routes on. */
    private void load(Observable<UserAuthInfo> request) {
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, e -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show()));
    }

    private void show(UserAuthInfo auth) {
        // Checked before drawing, so a delete that brings the count under the limit closes this
        // screen and routes on.
        if (!AuthRouter.isDeviceLimitReached(this, settings, auth)) {
            startActivity(AuthRouter.buildAuthIntent(this, settings, auth));
            finish();
            return;
        }
        // Cleared first so drawing again after a delete doesn't append the rows a second time.
        deviceList.removeAllViews();
        // A null list leaves the screen empty and skips the message below.
        if (auth.getDeviceList() == null) return;
        for (Device device : auth.getDeviceList()) {
            View row = getLayoutInflater().inflate(LayoutIds.item_user_device, deviceList, false);
            ((TextView) row.findViewById(ViewIds.device_name)).setText(device.getSerialNumber());
            Button remove = row.findViewById(ViewIds.device_remove);
            // Each row's listener captures its own device, so the delete sends that row's serial
            // number.
            remove.setOnClickListener(v -> load(authRepository.deleteDevice(device.getSerialNumber())));
            deviceList.addView(row);
        }
        ((TextView) findViewById(ViewIds.devices_message)).setText(getString(StringRes.deviceLimitReached));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
