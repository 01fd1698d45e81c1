/*
 * Shows the account's profiles as grid cards, followed by one extra card for adding a profile. The
 * activity supplies data and collaborators through updateProfiles. Binding reads the context,
 * session store, repository and preferences editor set there, so updateProfiles must run before
 * any card is bound. Edit mode lives in the shared view model's editMode value and decides which
 * overlays and buttons show and what a tap does. A tap either starts an avatar pick, or selects a
 * profile and opens the main screen. The delete button starts a deletion whose reply goes to
 * DeleteProfileObserver.
 */
package com.seldetia.ui.users;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.auth.Profile;
import com.seldetia.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.DetailsViewModel;
import unnamed.IconIds;
import unnamed.ImagePicker;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.MediaUtils;
import unnamed.ProfileItemBinding;
import unnamed.ResourceIds5;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;

public class ProfilesAdapter extends RecyclerView.Adapter<ProfilesAdapter.ProfileViewHolder> {
    public interface OnProfileClickListener {
        void onProfileClick(View view, Profile profile, int position);
    }

    public interface OnEditModeListener {
        void onEditModeChanged(boolean isEditMode);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * Null until updateProfiles runs, which keeps the item count at zero, so not even the add card
     * shows.
     */
    public List<Profile> profiles;
    public final DetailsViewModel viewModel;
    public Context context;
    public UserAccountRepository userRepository;
    public UserSessionStore sessionManager;
    public OnProfileClickListener itemClickListener;
    public OnEditModeListener editModeListener;
    public SharedPreferences.Editor prefsEditor;
    public OnAddClickListener addListener;


    public ProfilesAdapter(DetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the add card. With three profiles the count is 4: positions 0 to 2
        // are profiles and position 3 is the add card.
        return profiles != null ? profiles.size() + 1 : 0;
    }

    public void updateProfiles(List<Profile> profileList, Context context, UserSessionStore sessionManager, UserAccountRepository userRepository, SharedPreferences.Editor prefsEditor) {
        // The list is copied, so later edits to the caller's list do not change what is shown. A
        // null list becomes empty, which still yields the add card alone.
        this.profiles = profileList != null ? new ArrayList<>(profileList) : new ArrayList<>();
        this.context = context;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
        this.prefsEditor = prefsEditor;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * The activity compares this count with the profile limit. Null entries and the primary
     * profile are not counted, so a main profile plus two sub-profiles gives 2.
     */
    public int countNonPrimary() {
        if (profiles == null || profiles.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (Profile profile : profiles) {
            if (profile != null && !profile.isPrimary()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileItemBinding binding = ProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(viewModel);
        return new ProfileViewHolder(binding);
    }

    public void setEditMode(boolean enabled) {
        // Every card re-reads this value in bind, so the full redraw below updates overlays,
        // buttons and tap behaviour together.
        viewModel.editMode.setValue(enabled);
        notifyDataSetChanged();
    }

    public void setAddListener(OnAddClickListener listener) {
        this.addListener = listener;
    }

    public void setItemClickListener(OnProfileClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setEditModeListener(OnEditModeListener listener) {
        this.editModeListener = listener;
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final ProfileItemBinding binding;

        public ProfileViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Scaling effects do not depend on which profile is bound, so they are attached once
            // per holder rather than on every bind.
            setupTouchEffects();
        }

        public final void setupTouchEffects() {
            binding.profileCard.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.animate().scaleX(1.04f).scaleY(1.04f).setDuration(120).start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(120).start();
                }
                // Returning false leaves the event unconsumed, so the click listener set in bind
                // still fires after the press animation.
                return false;
            });

            // Gaining focus enlarges the card by the same 4% as a press, and losing focus restores
            // it.
            binding.profileCard.setOnFocusChangeListener((view, hasFocus) ->
                    view.animate()
                            .scaleX(hasFocus ? 1.04f : 1f)
                            .scaleY(hasFocus ? 1.04f : 1f)
                            .setDuration(120)
                            .start());
        }

        /**
         * Holders are recycled between positions, so this resets everything a profile bind may
         * have set. It hides the profile views and overlay and clears the edit and delete
         * listeners, so an old profile's actions cannot fire from the add card.
         */
        public final void bindAddCard() {
            binding.profileLayout.setVisibility(View.GONE);
            binding.addLayout.setVisibility(View.VISIBLE);
            binding.editOverlay.setVisibility(View.GONE);
            binding.profileName.setText(ResourceIds5.addProfile);
            binding.profileCard.setContentDescription(context.getString(ResourceIds5.addProfile));
            binding.profileCard.setOnClickListener(view -> {
                if (addListener != null) {
                    addListener.onAddClick();
                }
            });
            binding.editButton.setOnClickListener(null);
            binding.deleteButton.setOnClickListener(null);
        }

        public void bind(int position) {
            // Because getItemCount adds one slot, only the final position reaches this branch.
            if (position >= profiles.size()) {
                bindAddCard();
                return;
            }

            Profile profile = profiles.get(position);
            binding.profileLayout.setVisibility(View.VISIBLE);
            binding.addLayout.setVisibility(View.GONE);
            // The overlay and the edit button show only in edit mode and never on the primary
            // profile. The delete button follows canDelete instead, which buildProfileList sets to
            // false for the primary profile and true for every sub-profile.
            binding.editOverlay.setVisibility(Boolean.TRUE.equals(viewModel.editMode.getValue()) && !profile.isPrimary() ? View.VISIBLE : View.GONE);
            binding.profileName.setText(profile.getName());
            binding.profileCard.setContentDescription(context.getString(ResourceIds5.profileDescription, profile.getName()));

            // Only a primary profile with a null or blank avatar gets the bundled icon. A
            // sub-profile with no avatar is still passed to MediaUtils.loadImage.
            if (profile.isPrimary() && (profile.getAvatar() == null || profile.getAvatar().trim().isEmpty())) {
                binding.profileAvatar.setImageResource(IconIds.defaultAvatar);
            } else {
                MediaUtils.loadImage(context, binding.profileAvatar, profile.getAvatar());
            }

            binding.deleteButton.setVisibility(Boolean.TRUE.equals(viewModel.editMode.getValue()) && profile.canDelete() ? View.VISIBLE : View.GONE);
            binding.editButton.setVisibility(Boolean.TRUE.equals(viewModel.editMode.getValue()) && !profile.isPrimary() ? View.VISIBLE : View.GONE);

            // Edit mode is read when the card is tapped, not when it is bound, so the tap follows
            // the current mode.
            binding.profileCard.setOnClickListener(view -> {
                if (Boolean.TRUE.equals(viewModel.editMode.getValue())) {
                    if (profile.isPrimary()) {
                        Toast.makeText(context, ResourceIds5.primaryProfileNotEditable, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (itemClickListener != null) {
                        itemClickListener.onProfileClick(view, profile, position);
                    } else {
                        // This branch runs only when no item listener is set. Request code 102 is
                        // the one UserProfiles uses for its own picks. The cast requires the
                        // adapter's context to be the UserProfiles activity.
                        ImagePicker.with((UserProfiles) context)
                                .single()
                                .gallery()
                                .mimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                                .maxSize(1080, 1920)
                                .crop()
                                .start(102);
                    }
                } else {
                    // The primary profile, or any profile with no id, means the main account: the
                    // stored profile is cleared and main_account is set to true. Any other profile
                    // is saved as the active one, with main_account set to false. commit writes
                    // synchronously, so the flag is stored before the next screen starts.
                    if (profile.isPrimary() || profile.getId() == null) {
                        sessionManager.clearProfile();
                        prefsEditor.putBoolean("main_account", true).commit();
                    } else {
                        sessionManager.saveProfile(profile);
                        prefsEditor.putBoolean("main_account", false).commit();
                    }
                    // The current screen is closed after the main screen is launched, so going
                    // back does not return to profile selection.
                    context.startActivity(new Intent(context, BaseActivity.class));
                    ((UserProfiles) context).finish();
                }
            });

            binding.editButton.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onProfileClick(view, profile, position);
                }
            });

            // The deletion runs on the io scheduler and reports on the main thread, where
            // DeleteProfileObserver may touch views. The id is sent as text, so an id of 7 is sent
            // as "7".
            binding.deleteButton.setOnClickListener(view ->
                    userRepository.deleteUserProfile(String.valueOf(profile.getId()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DeleteProfileObserver(this)));
        }

        // The adapter that owns this holder.
        ProfilesAdapter outerAdapter() {
            return ProfilesAdapter.this;
        }
    }
}
