package com.seldetia.ui.payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldetia.ui.splash.SplashActivity;

import unnamed.ActivityHelper;
import unnamed.AdViewBinding;
import unnamed.DataBindings;
import unnamed.LayoutIds;

public class PaymentSuccess extends AppCompatActivity {

    public AdViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        binding = DataBindings.setContentView(this, LayoutIds.paymentSuccess);
        binding.firstImage.setOnClickListener(view -> {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        });
    }
}
