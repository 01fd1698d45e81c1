/*
 * Fragment for seamless streaming that, in onCreateView, inflates its layout through data binding
 * and creates a handler on the main looper. Its fields are filled through
 * SeamlessStreamingFragment_MembersInjector. It implements the playlist click and player listener
 * interfaces and clears the options menu.
 */
package com.seldetia.ui.streaming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;

import com.seldetia.data.local.entity.Media;
import com.seldetia.di.Injectable;
import com.seldetia.ui.streaming.seamless.PlaylistAdapter;

import unnamed.AdManager;
import unnamed.ApiService;
import androidx.databinding.DataBindingUtil;
import unnamed.GeneratedBindingBase;
import unnamed.LayoutIds;
import unnamed.SeamlessStreamingViewModel;
import unnamed.SettingsStore;
import unnamed.UserSessionStore;

public class SeamlessStreamingFragment extends Fragment implements Injectable, PlaylistAdapter.OnVideoClickListener, Player.Listener {
    public ViewModelProvider.Factory viewModelFactory;
    public SettingsStore settings;
    public SharedPreferences preferences;
    public UserSessionStore helper;
    public AdManager playlistViewModel;
    public ApiService config;
    public SeamlessStreamingViewModel viewModel;
    public GeneratedBindingBase binding;
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GeneratedBindingBase) DataBindingUtil.inflate(inflater, LayoutIds.fragmentSeamlessStreaming, container, false);
        // Work posted through this handler runs on the main thread, whichever thread posts it.
        handler = new Handler(Looper.getMainLooper());
        return binding.getRoot();
    }

    @Override
    public void onVideoClick(Media media, int position) {

    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Clearing the menu here removes any items the host activity added, so none show while
        // this fragment is active.
        menu.clear();
    }
}
