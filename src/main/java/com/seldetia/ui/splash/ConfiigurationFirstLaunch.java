/*
 * First-launch screen that lists the languages from a string array resource. The adapter is
 * attached to the list, then given the languages, this activity and the preference objects. In a
 * right-to-left layout the continue button is re-anchored, and continuing opens the main or login
 * screen and closes this one. adapter, preferences, preferencesEditor and settings are not
 * assigned in this class and must be set before onCreate.
 */
package com.seldetia.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldetia.di.Injectable;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.LoginActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.ConfigurationBinding;
import unnamed.LaunchAdapter;
import unnamed.LayoutIds;
import unnamed.SettingsStore;
import unnamed.ThemeHelper;

public class ConfiigurationFirstLaunch extends AppCompatActivity implements Injectable {
    public ConfigurationBinding binding;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public SettingsStore settings;
    public LaunchAdapter adapter;
    public List languages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityConfiguration);

        languages = Arrays.asList(getResources().getStringArray(ArrayIds.languages));

        // setHasFixedSize lets the list skip re-measuring itself when its adapter contents change.
        binding.recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);


        adapter.setup(languages,this,preferences,preferencesEditor);

        // Right-to-left layouts: re-anchor the continue button and switch its text direction
        int currentLayoutDirection = getResources().getConfiguration().getLayoutDirection();
        if(View.LAYOUT_DIRECTION_RTL == currentLayoutDirection){
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            // The button's end is tied to the parent's end with no margin.
            constraintSet.connect(binding.continueButton.getId(),ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            // A horizontal bias of 0.5 centres the button between its horizontal constraints. The
            // cloned set is applied back to the root, so every other constraint stays as it was.
            constraintSet.setHorizontalBias(binding.continueButton.getId(), 0.5f);
            constraintSet.applyTo(binding.rootLayout);
            binding.continueButton.setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        binding.continueButton.setOnClickListener(v -> {
            // A disablelogin value of 1 skips the login screen; any other value routes through
            // LoginActivity.
            Intent intent = new Intent(this,settings.loadSettings().getDisablelogin() == 1
                    ? BaseActivity.class
                    : LoginActivity.class);
            // The one-time skip-update flag is forwarded only when this activity was itself
            // started with it set to true.
            if (getIntent() != null && getIntent().getBooleanExtra("extra_skip_update_once", false)) {
                intent.putExtra("extra_skip_update_once", true);
            }
            startActivity(intent);
            // finish removes this screen, so Back from the next screen does not return to the
            // language choice.
            finish();
        });

    }

}
