/*
 * Screen where the signed-in user edits the account name, email and optional password, changes the
 * avatar, and sees activity counts and recent activity. onCreate builds the binding, loads the
 * splash background and account data, and wires the buttons. loadAccount fetches auth info, fills
 * the header and form, then requests profile activity, which shows either the stats and list or an
 * empty state. Avatar changes go through the image picker and onActivityResult, which uploads for
 * the active sub-profile or for the account. Asynchronous results share the CompositeDisposable
 * and the binding, which onDestroy disposes and clears.
 */
package com.seldetia.ui.profile;

import androidx.core.content.ContextCompat;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import dagger.android.AndroidInjection;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.ProfileActivityResponse;
import androidx.lifecycle.LiveData;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.ui.viewmodels.LoginViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ActivityEditProfileBinding;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.IconIds;
import unnamed.ImagePicker;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.PasswordHasher;
import unnamed.Resource;
import unnamed.ResourceIds5;
import unnamed.ResourceIds7;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;
import unnamed.ViewHelper;
import unnamed.ViewIds5;

public class EditProfileActivity extends AppCompatActivity {

    /**
     * Request code the image picker is started with.
     */
    private static final int IMAGE_PICKER_REQUEST_CODE = 102;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public ActivityEditProfileBinding binding;
    @Inject
    public UserAccountRepository profileViewModel;
    public LoginViewModel loginViewModel;
    public AwesomeValidation validation;
    @Inject
    public SharedPreferences preferences;
    @Inject
    public SettingsStore profileRepository;
    @Inject
    public UserSessionStore userSession;
    /**
     * Collects every Rx subscription made in this class so onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before anything
        // below uses them, starting with the repository read in loadSplashImage.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityEditProfile);

        // carregar imagem do splash
        loadSplashImage();

        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        loadAccount();
        setupWindow();
        // Validation is set up after setContentView because its rules attach to layouts looked up
        // in this activity's view hierarchy.
        setupValidation();

        binding.backButton.setOnClickListener(v -> finish());
        binding.changeAvatarButton.setOnClickListener(v -> pickImage());
        binding.avatarEditIcon.setOnClickListener(view -> pickImage());
        binding.saveButton.setOnClickListener(v -> submitForm());

    }

    /**
     * Guard for asynchronous callbacks that may arrive after finish or destroy, when the views are
     * gone or binding is null.
     */
    private boolean isUnavailable() {
        return binding == null || isFinishing() || isDestroyed();
    }


    @Override
    public void onDestroy() {
        // Subscriptions are disposed before binding is cleared so Rx callbacks stop arriving for a
        // torn-down screen; LiveData observers are removed by the lifecycle itself.
        disposables.dispose();
        super.onDestroy();
        binding = null;
    }

    // carregar imagem do splash do repositório
    private void loadSplashImage() {
        // Loaded with the application context and without the memory cache, so the request is not
        // bound to this activity's lifecycle; disk caching still applies.
        Glide.with(getApplicationContext()).asBitmap().load(profileRepository.loadSettings().getSplashImage()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(BitmapTransitionOptions.withCrossFade()).skipMemoryCache(true).into(binding.splashImage);
    }

    public void setupValidation() {
        validation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // The name pattern passes only when the text holds at least one non-whitespace character,
        // so a blank or spaces-only name fails.
        validation.addValidation(this, ViewIds5.nameLayout, "(?m)^\\s*\\S+[\\s\\S]*$", ResourceIds5.nameRequired);
        validation.addValidation(this, ViewIds5.emailLayout, Patterns.EMAIL_ADDRESS, ResourceIds5.invalidEmail);
    }

    public final void setupWindow() {
        MediaUtils.applyFullscreen(this, true, 0);
        MediaUtils.applyWindowStyle(this);
    }

    // Aguarde onActivityResult para receber o arquivo selecionado
    public void pickImage() {
        // Gallery-only pick of PNG or JPEG, cropped, compressed and capped at 1080 by 1920; the
        // result comes back through onActivityResult.
        ImagePicker.with(this).crop().compress().mimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"}).maxResultSize(1080, 1920).galleryOnly().start(IMAGE_PICKER_REQUEST_CODE);
    }

    public final void loadAccount() {
        profileViewModel.fetchUserAuthInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                UserAuthInfo userAuthInfo = (UserAuthInfo) value;
                if (isUnavailable()) {
                    return;
                }
                // The fresh auth info is stored in the session before the screen is filled.
                userSession.saveUserAuthInfo(userAuthInfo);
                Profile activeProfile = getActiveProfile();
                boolean hasProfile = activeProfile != null;
                // With an active sub-profile, the header shows its avatar, and its name unless
                // that is empty; otherwise it shows the account's. The edit fields below always
                // get the account name and email.
                String avatarUrl = hasProfile ? activeProfile.getAvatar() : userAuthInfo.getAvatar();
                String name = hasProfile && !TextUtils.isEmpty(activeProfile.getName()) ? activeProfile.getName() : userAuthInfo.getName();
                MediaUtils.loadImage(EditProfileActivity.this, binding.userAvatar, avatarUrl);
                binding.editName.setText(userAuthInfo.getName());
                binding.editEmail.setText(userAuthInfo.getEmail());
                binding.profileName.setText(name);
                binding.profileEmail.setText(userAuthInfo.getEmail());
                // Activity is requested for the sub-profile id, or for null when no sub-profile is
                // active.
                observeProfileActivity(getProfileId());
            }

            @Override
            public void onError(Throwable e) {
                if (isUnavailable()) {
                    return;
                }
                Toast.makeText(EditProfileActivity.this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                // Activity is still requested after a failed fetch so the stats area leaves its
                // loading state.
                observeProfileActivity(getProfileId());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Observes the activity LiveData for this activity's lifecycle. A SUCCESS with data shows the
     * stats and list; any other status, or a SUCCESS without data, shows the empty state.
     */
    public final void observeProfileActivity(Integer profileId) {
        if (binding == null || profileViewModel == null) {
            return;
        }
        ((LiveData<Resource<ProfileActivityResponse>>) profileViewModel.fetchProfileActivity(profileId)).observe(this, response -> {
            if (isUnavailable() || response == null) {
                return;
            }
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                showProfileStats((ProfileActivityResponse) response.data);
            } else {
                showEmptyState();
            }
        });
    }

    public final void showProfileStats(ProfileActivityResponse response) {
        ProfileActivityResponse.Stats stats = response.getStats();
        if (stats != null) {
            binding.favoritesCount.setText(formatCount(stats.getFavorites()));
            binding.commentsCount.setText(formatCount(stats.getComments()));
            binding.watchedCount.setText(formatCount(stats.getWatched()));
        }
        // Loading indicators are hidden even when stats is null, and the count texts then keep
        // their previous values.
        hideStatCards();
        showActivityList(getActivityList(response));
    }

    /**
     * Prefers the full activity list. When that is null or empty, it builds up to three items from
     * latest in the order liked, comment, watched, skipping nulls. With no latest either, it
     * returns an empty list.
     */
    public final List<ProfileActivityResponse.ActivityItem> getActivityList(ProfileActivityResponse response) {
        if (response.getActivity() != null && !response.getActivity().isEmpty()) {
            return response.getActivity();
        }
        ProfileActivityResponse.Latest latest = response.getLatest();
        if (latest == null) {
            return Collections.emptyList();
        }
        List<ProfileActivityResponse.ActivityItem> items = new ArrayList<>();
        if (latest.getLiked() != null) {
            items.add(latest.getLiked());
        }
        if (latest.getComment() != null) {
            items.add(latest.getComment());
        }
        if (latest.getWatched() != null) {
            items.add(latest.getWatched());
        }
        return items;
    }

    public final void hideStatCards() {
        binding.loadingFavorites.setVisibility(View.GONE);
        binding.loadingComments.setVisibility(View.GONE);
        binding.loadingWatched.setVisibility(View.GONE);
    }

    public final void showActivityList(List<ProfileActivityResponse.ActivityItem> items) {
        // Cleared first so a repeated result replaces the rows instead of appending to them.
        binding.activityList.removeAllViews();
        if (items == null || items.isEmpty()) {
            binding.emptyActivity.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyActivity.setVisibility(View.GONE);
        // At most five rows, with a divider before every row but the first: seven items give five
        // rows and four dividers.
        int maxItems = Math.min(5, items.size());
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < maxItems; i++) {
            if (i > 0) {
                binding.activityList.addView(createDividerView());
            }
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added explicitly after binding.
            View row = inflater.inflate(LayoutIds.itemProfileActivity, binding.activityList, false);
            bindActivityItem(row, items.get(i));
            binding.activityList.addView(row);
        }
    }

    public final void bindActivityItem(View row, ProfileActivityResponse.ActivityItem item) {
        if (item == null) {
            row.setVisibility(View.GONE);
            return;
        }
        ImageView image = row.findViewById(ViewIds5.activityImage);
        TextView title = row.findViewById(ViewIds5.activityTitle);
        TextView subtitle = row.findViewById(ViewIds5.activitySubtitle);
        TextView label = row.findViewById(ViewIds5.activityType);

        // Title and subtitle each fall back to the item's label when they are empty.
        title.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getLabel());
        subtitle.setText(!TextUtils.isEmpty(item.getSubtitle()) ? item.getSubtitle() : item.getLabel());
        label.setText(getActivityLabel(item));

        if (!TextUtils.isEmpty(item.getImage())) {
            // For a remote image, any color filter is cleared. Glide shows the placeholder while
            // loading, on error and for a null model.
            image.clearColorFilter();
            Glide.with(this).load(item.getImage()).centerCrop()
                    .placeholder(IconIds.placeholderImage).error(IconIds.placeholderImage).fallback(IconIds.placeholderImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(image);
            return;
        }

        // Without an image, the type icon is shown with 9dp padding and a fixed tint.
        int padding = MediaUtils.dpToPx(this, 9);
        image.setPadding(padding, padding, padding, padding);
        image.setImageResource(getActivityIcon(item));
        ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(ContextCompat.getColor(this, ResourceIds7.activityIconTint)));
    }

    public final CharSequence getActivityLabel(ProfileActivityResponse.ActivityItem item) {
        // The type is trimmed and lower-cased with Locale.US, so " Liked " matches "liked"
        // whatever the device language; a null type goes to the default branch.
        String type = item.getType() == null ? "" : item.getType().trim().toLowerCase(Locale.US);
        switch (type) {
            case "liked":
                return getText(ResourceIds5.activityLiked);
            case "comment":
                return getText(ResourceIds5.activityComment);
            case "watched":
                return getText(ResourceIds5.activityWatched);
            default:
                // Unknown types show the item's own label, or the generic text when that label is
                // empty.
                return !TextUtils.isEmpty(item.getLabel()) ? item.getLabel() : getText(ResourceIds5.activityOther);
        }
    }

    public final int getActivityIcon(ProfileActivityResponse.ActivityItem item) {
        String type = item.getType() == null ? "" : item.getType().trim().toLowerCase(Locale.US);
        switch (type) {
            case "liked":
                return IconIds.likedIcon;
            case "comment":
                return IconIds.commentIcon;
            // Unknown types share the watched icon.
            case "watched":
            default:
                return IconIds.watchedIcon;
        }
    }

    /**
     * Integer division truncates: 999 gives "999", 1500 gives "1k" and 2500000 gives "2M".
     * Negative values are printed unchanged.
     */
    public final String formatCount(int value) {
        if (value >= 1000000) {
            return (value / 1000000) + "M";
        }
        if (value >= 1000) {
            return (value / 1000) + "k";
        }
        return String.valueOf(value);
    }

    public final View createDividerView() {
        View divider = new View(this);
        // Height is at least one pixel even if the dp conversion rounds to 0 on a low-density
        // screen.
        int height = Math.max(1, MediaUtils.dpToPx(this, 1));
        int startMargin = MediaUtils.dpToPx(this, 61);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.setMarginStart(startMargin);
        divider.setLayoutParams(params);
        divider.setBackgroundColor(ContextCompat.getColor(this, ResourceIds7.dividerColor));
        return divider;
    }

    public void submitForm() {
        String name = Objects.requireNonNull(binding.nameLayout.getEditText()).getText().toString().trim();
        String email = Objects.requireNonNull(binding.emailLayout.getEditText()).getText().toString().trim();
        String password = Objects.requireNonNull(binding.passwordLayout.getEditText()).getText().toString();
        // Earlier errors are cleared so that only this attempt's messages remain.
        binding.nameLayout.setError(null);
        binding.emailLayout.setError(null);
        binding.passwordLayout.setError(null);

        // The password is optional. An empty value sends the name-and-email update, and a
        // non-empty value under 6 characters is rejected before the other fields are validated.
        if (!password.isEmpty() && password.length() < 6) {
            binding.passwordLayout.setError(getString(ResourceIds5.passwordTooShort));
            return;
        }
        if (validation.validate()) {
            // The save button is disabled during the request, so a second tap cannot submit again
            // until a failure re-enables it.
            showFormLoading();
            if (password.isEmpty()) {
                loginViewModel.updateUserProfileName(name, email).observe(this, response -> {
                    if (response.status == Resource.Status.SUCCESS) {
                        Toast.makeText(this, ResourceIds5.updateSuccess, Toast.LENGTH_SHORT).show();
                        // On success the screen closes; the form is re-enabled only on failure.
                        finish();
                    } else {
                        showFormEnabled();
                        Toast.makeText(this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The password is hashed on the device before it is sent, and the plain text is
                // not passed to the view model.
                final String hashed = PasswordHasher.getInstance().hash(12, password.toCharArray());
                loginViewModel.updateUserProfile(name, email, hashed).observe(this, response -> {
                    if (response.status == Resource.Status.SUCCESS) {
                        Toast.makeText(this, ResourceIds5.updateSuccess, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showFormEnabled();
                        Toast.makeText(this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    public final void showFormLoading() {
        if (binding == null) {
            return;
        }
        ViewHelper.hideKeyboard(binding.rootLayout);
        binding.saveButton.setEnabled(false);
        // The text is blanked so that only the progress indicator shows on the button.
        binding.saveButton.setText("");
        binding.saveProgress.setVisibility(View.VISIBLE);
    }

    public final void showFormEnabled() {
        if (binding == null) {
            return;
        }
        binding.formContainer.setVisibility(View.VISIBLE);
        binding.saveButton.setEnabled(true);
        binding.saveButton.setText(ResourceIds5.saveChanges);
        binding.saveProgress.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        binding.activityList.removeAllViews();
        binding.loadingFavorites.setVisibility(View.GONE);
        binding.loadingComments.setVisibility(View.GONE);
        binding.loadingWatched.setVisibility(View.GONE);
        binding.emptyActivity.setVisibility(View.VISIBLE);
    }

    /**
     * Null when no sub-profile is active.
     */
    public final Integer getProfileId() {
        Profile activeProfile = getActiveProfile();
        return activeProfile == null ? null : activeProfile.getId();
    }

    /**
     * Returns the session's profile only when settings exist, profile selection equals 1, the
     * "main_account" preference is false and the stored profile has an id above 0. For example,
     * selection 1, main_account false and profile id 7 give that profile, while main_account true
     * gives null.
     */
    public final Profile getActiveProfile() {
        if (profileRepository == null || profileRepository.loadSettings() == null) {
            return null;
        }
        if (profileRepository.loadSettings().getProfileSelection() != 1 || preferences == null || preferences.getBoolean("main_account", false)) {
            return null;
        }
        Profile profile = userSession != null ? userSession.getProfile() : null;
        return profile != null && profile.getId() != null && profile.getId() > 0 ? profile : null;
    }

    /**
     * Linear search of the account's profiles by id; returns null when the list is absent or
     * nothing matches.
     */
    public final Profile findProfile(UserAuthInfo userAuthInfo, Integer profileId) {
        if (userAuthInfo == null || userAuthInfo.getProfiles() == null) {
            return null;
        }
        for (Profile profile : userAuthInfo.getProfiles()) {
            if (profile != null && profileId.equals(profile.getId())) {
                return profile;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            if (data == null || data.getData() == null) {
                Toast.makeText(this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = data.getData();
            // The picked file is shown at once as a preview, before the upload finishes.
            MediaUtils.loadImage(EditProfileActivity.this, binding.userAvatar, uri.toString());
            final MultipartBody.Part myPicture;
            try {
                myPicture = createAvatarPart(uri);
            } catch (IOException e) {
                Toast.makeText(this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                return;
            }

            final Profile activeProfile = getActiveProfile();
            // A sub-profile gets its avatar through the repository upload; otherwise the account
            // avatar is updated through the view model.
            if (activeProfile != null) {
                uploadAvatar(activeProfile, myPicture);
                return;
            }

            loginViewModel.updateUserProfileAvatar(myPicture).observe(this, response -> {
                if (response.status == Resource.Status.SUCCESS) {
                    if (response.data != null) {
                        // The returned auth info is stored, and its avatar URL is shown with a
                        // cache-busting parameter.
                        userSession.saveUserAuthInfo((UserAuthInfo) response.data);
                        displayAvatar(((UserAuthInfo) response.data).getAvatar());
                    }
                    Toast.makeText(this, ResourceIds5.updateSuccess, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public final MultipartBody.Part createAvatarPart(Uri uri) throws IOException {
        String mimeType = getContentResolver().getType(uri);
        // With no type from the resolver, JPEG is assumed, and "jpg" is used when no extension
        // maps to the type.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String suffix = TextUtils.isEmpty(extension) ? "jpg" : extension;
        // The content Uri is copied to a file in the cache directory because the request body is
        // built from a File. Copies left from earlier picks are removed first.
        deleteOldAvatarUploads();
        File file = File.createTempFile("avatar_upload_", "." + suffix, getCacheDir());
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            // openInputStream can return null; this is turned into an IOException so
            // onActivityResult shows the failure toast.
            if (inputStream == null) {
                throw new IOException("Unable to open selected avatar.");
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(mimeType));
        // Sent as the "avatar" form field under the cached file's name.
        return MultipartBody.Part.createFormData("avatar", file.getName(), fileBody);
    }

    private void deleteOldAvatarUploads() {
        // listFiles returns null when the directory cannot be read, and nothing is deleted in that
        // case.
        File[] oldFiles = getCacheDir().listFiles((dir, fileName) -> fileName.startsWith("avatar_upload_"));
        if (oldFiles == null) {
            return;
        }
        for (File oldFile : oldFiles) {
            oldFile.delete();
        }
    }

    public final void uploadAvatar(Profile profile, MultipartBody.Part avatar) {
        // The profile id and the edit value are sent as text parts beside the file.
        final RequestBody profileId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(profile.getId()));
        final RequestBody edit = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(MediaUtils.intToKey(2)));
        profileViewModel.updateUserSubProfileAvatar(avatar, profileId, edit).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onNext(Object value) {
                 // On success the auth info is fetched again so the session and header pick up
                 // this profile's new avatar.
                 selectProfile(profile.getId());
            }

            @Override
            public void onError(Throwable e) {
               if (!isUnavailable()) {
                   Toast.makeText(EditProfileActivity.this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
               }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void displayAvatar(String imageUrl){
        if (binding != null && imageUrl != null && !imageUrl.trim().isEmpty()) {
            MediaUtils.loadImage(this, binding.userAvatar, appendCacheBuster(imageUrl));
        }
    }

    // a changing query parameter makes the image loader fetch the new avatar instead of a cached one
    public final String appendCacheBuster(String imageUrl) {
        String separator = imageUrl.contains("?") ? "&" : "?";
        // For example, "a.png" becomes "a.png?avatar_updated=<millis>", and "a.png?s=1" gets
        // "&avatar_updated=<millis>" so an existing query stays intact.
        return imageUrl + separator + "avatar_updated=" + System.currentTimeMillis();
    }

    public final void selectProfile(Integer profileId){
    profileViewModel.fetchUserAuthInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    disposables.add(disposable);
                }

                @Override
                public void onNext(Object value) {
                    UserAuthInfo userAuthInfo = (UserAuthInfo) value;
                    if (isUnavailable()) {
                        return;
                    }
                    userSession.saveUserAuthInfo(userAuthInfo);
                    // The uploaded profile is looked up in the fresh auth info and saved as the
                    // session profile; the success toast is shown whether or not it is found.
                    Profile selectedProfile = findProfile(userAuthInfo, profileId);
                    if (selectedProfile != null) {
                        userSession.saveProfile(selectedProfile);
                        binding.profileName.setText(selectedProfile.getName());
                        displayAvatar(selectedProfile.getAvatar());
                    }
                    Toast.makeText(EditProfileActivity.this, ResourceIds5.updateSuccess, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                     if (!isUnavailable()) {
                         Toast.makeText(EditProfileActivity.this, ResourceIds5.updateFailed, Toast.LENGTH_SHORT).show();
                     }
                }

                @Override
                public void onComplete() {
                }
            });

    }
}
