/*
 * Success screen shown after registration or Google login. Continue opens BaseActivity and
 * finishes this screen, so Back does not return to it. The toolbar Up item only finishes; any
 * other menu item shows its title in a short toast.
 */
package com.seldetia.ui.register;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.ui.base.BaseActivity;

import dagger.android.AndroidInjection;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.SuccessBinding;

public class RegistrationSucess extends AppCompatActivity {

    public SuccessBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_registration_success);

        MediaUtils.applyFullscreen(this, true, 0);

        MediaUtils.applyWindowStyle(this);
        MediaUtils.setupToolbar(this, binding.toolbar);



        binding.continueButton.setOnClickListener(v -> {
            Intent mainScreen = new Intent(RegistrationSucess.this, BaseActivity.class);
            startActivity(mainScreen);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Every item is still passed to the superclass after it is handled here.
        return super.onOptionsItemSelected(item);
    }
}
