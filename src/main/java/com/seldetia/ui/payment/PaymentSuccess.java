/*
 * Shows a payment-success screen. Tapping its first image opens SplashActivity and finishes this
 * screen. Injection runs before super.onCreate, and the layout is bound with data binding.
 */
package com.seldetia.ui.payment;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.ui.splash.SplashActivity;

import unnamed.AdViewBinding;
import unnamed.LayoutIds;

public class PaymentSuccess extends AppCompatActivity {

    public AdViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.paymentSuccess);
        // The image tap is this screen's only navigation; no back callback is registered, so back
        // keeps its default behaviour.
        binding.firstImage.setOnClickListener(view -> {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        });
    }
}
