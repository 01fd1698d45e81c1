/*
 * Runs the profile selection screen. On creation it sets up the grid and listeners, then fetches
 * the account. bindUserInfo turns the account into a list headed by a built primary profile and
 * hands it to ProfilesAdapter. Adding a profile goes through the name input and
 * NameUpdateObserver. Changing a sub-profile's avatar goes through the image picker with request
 * code 102, then onActivityResult and createAvatarPart, then an upload followed by a refetch. A
 * failed account fetch logs the user out and opens the login screen.
 */
package com.seldetia.ui.users;

import dagger.android.AndroidInjection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.di.Injectable;
import com.seldetia.ui.base.BaseActivity;
import com.seldetia.ui.login.LoginActivity;
import com.facebook.login.LoginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AdManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.AuthRouter;
import unnamed.BaseBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DetailsViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.GridSpacingDecoration;
import unnamed.ImagePicker;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.LayoutIds;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;
import unnamed.SettingsStore;
import unnamed.UserAccountRepository;
import unnamed.UserSessionStore;

public class UserProfiles extends AppCompatActivity implements Injectable {
    /**
     * The view model factory for obtaining view models.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The view model bound to this activity's layout.
     */
    public DetailsViewModel profilesViewModel;

    /**
     * It receives the fetched account and the chosen profile, and it is cleared when an account
     * fetch fails.
     */
    public UserSessionStore sessionManager;

    /**
     * Holds the main_account flag, which is committed on every write before this screen starts the
     * main screen.
     */
    public SharedPreferences.Editor prefsEditor;

  public ProfilesAdapter profilesAdapter;
  /**
   * Cleared together with the stored session when loading the account fails.
   */
  public AdManager authHelper;
    public UserAccountRepository userRepository;

    /**
     * Passed to AuthRouter together with currentUser to obtain the limit on added profiles.
     */
    public SettingsStore profileLimitConfig;
    public BaseBinding binding;
    /**
     * Set by the adapter's item listener just before the picker opens, and read once by
     * onActivityResult. While it is null, a picker result uploads nothing.
     */
    public String selectedProfileId;
    /**
     * Temp copy made by the latest createAvatarPart call, removed once its upload ends.
     */
    private File avatarUploadFile;
    /**
     * Null until the first successful fetch. Before then the profile-limit lookup receives null.
     */
    public UserAuthInfo currentUser;

    /**
     * Observer classes hold only the activity, so they call back through these static entry
     * points.
     */
    public static void onUserInfoLoaded(UserProfiles profiles, UserAuthInfo userInfo) {
        profiles.bindUserInfo(userInfo);
    }

    public static void reloadUserInfo(UserProfiles profiles) {
        profiles.loadUserInfo();
    }

    /**
     * Touches views and the adapter, so it must run on the main thread; every caller observes on
     * AndroidSchedulers.mainThread.
     */
    public final void bindUserInfo(UserAuthInfo userInfo) {
        currentUser = userInfo;
        sessionManager.saveUserAuthInfo(userInfo);
        profilesAdapter.updateProfiles(buildProfileList(userInfo), this, sessionManager, userRepository, prefsEditor);

        binding.loader.setVisibility(View.GONE);
        binding.profilesLayout.setVisibility(View.VISIBLE);
        profilesViewModel.profilesLoaded.setValue(true);
        // getItemCount includes the add card and updateProfiles never leaves the list null, so
        // after binding this is always true.
        profilesViewModel.hasProfiles.setValue(profilesAdapter.getItemCount() > 0);


    }

    /**
     * The primary profile is built from the account's own name and avatar and given a null id.
     * Card taps and the item listener rely on that null id to treat it as the main account.
     * Sub-profiles follow in the order received, with null entries dropped. Their flags are set on
     * the received objects themselves. An account with two sub-profiles yields three entries.
     */
    public final List<Profile> buildProfileList(UserAuthInfo userInfo) {
        List<Profile> profiles = new ArrayList<>();

        Profile mainProfile = new Profile();
        mainProfile.setId(null);
        mainProfile.setName(userInfo.getName());
        mainProfile.setAvatar(userInfo.getAvatar());
        mainProfile.setUser_id(userInfo.getId());
        mainProfile.setPrimary(true);
        mainProfile.setCanDelete(false);
        profiles.add(mainProfile);

        if (userInfo.getProfiles() != null) {
            for (Profile profile : userInfo.getProfiles()) {
                if (profile == null) {
                    continue;
                }
                profile.setPrimary(false);
                profile.setCanDelete(true);
                profiles.add(profile);
            }
        }

        return profiles;
    }

    /**
     * Column count follows the smallest screen width: 840dp and up gives 4, 600 to 839 gives 3,
     * and anything narrower gives 2. For example, 720dp gives 3.
     */
    public final int getColumnCount() {
        int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        if (smallestWidthDp >= 840) {
            return 4;
        }
        if (smallestWidthDp >= 600) {
            return 3;
        }
        return 2;
    }

    public final void bindClickListeners() {
        profilesAdapter.setAddListener(this::onAddProfileClick);

        binding.closeButton.setOnClickListener(v ->
                profilesViewModel.nameInputVisible.setValue(Boolean.FALSE)
        );

        binding.chooseAvatarButton.setOnClickListener(v -> {
            // The picker opens only once some name text exists. requireNonNull throws if the input
            // layout has no EditText.
            if (!Objects.requireNonNull(binding.profileNameInput.getEditText()).getText().toString().isEmpty()) {
                selectedProfileId = null;
                ImagePicker.with(UserProfiles.this)
                        .single()
                        .gallery()
                        .mimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                        .maxSize(1080, 1920)
                        .crop()
                        .start(102);
            } else {
                Toast.makeText(UserProfiles.this, ResourceIds5.enterProfileName, Toast.LENGTH_SHORT).show();
            }
        });

        // The name is read at click time. NameUpdateObserver hides the input and reloads the
        // account on success, and keeps the input open on error.
        binding.saveProfileButton.setOnClickListener(v ->
                userRepository.addUserProfile(Objects.requireNonNull(binding.profileNameInput.getEditText()).getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NameUpdateObserver(this))
        );
    }

    /**
     * Any error on this fetch is treated as a lost session: the Facebook SDK login, the helper and
     * the stored session are cleared, and the login screen replaces this one.
     */
    public final void loadUserInfo() {
        userRepository.fetchUserAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    public void onUserInfoReceived(UserAuthInfo userInfo) {
                        UserProfiles.onUserInfoLoaded(UserProfiles.this, userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoginManager.getInstance().logOut();
                        authHelper.clear();
                        sessionManager.clearSession();
                        startActivity(new Intent(UserProfiles.this, LoginActivity.class));
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        onUserInfoReceived((UserAuthInfo) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void toggleEditMode() {
        // Only an explicit FALSE becomes TRUE. A null value, never set, becomes FALSE, so from
        // null it takes two toggles to reach edit mode.
        profilesViewModel.editMode.setValue(Boolean.FALSE.equals(profilesViewModel.editMode.getValue()));
        // The adapter writes the same value again and redraws every card.
        profilesAdapter.setEditMode(Boolean.TRUE.equals(profilesViewModel.editMode.getValue()));
        String title = Boolean.TRUE.equals(profilesViewModel.editMode.getValue()) ? getString(ResourceIds5.manageProfilesTitle) : getString(ResourceIds5.selectProfileTitle);
        profilesViewModel.title.setValue(title);
    }

    public final void onAddProfileClick() {
        // A null or non-positive limit means no limit. With a limit of 3 and three sub-profiles,
        // the count reaches the limit and the toast shows instead of the name input. The primary
        // profile is not counted.
        Integer customProfileLimit = AuthRouter.getProfileSelectionLimit2(profileLimitConfig, currentUser);
        int customProfileCount = profilesAdapter.countNonPrimary();

        if (customProfileLimit != null
                && customProfileLimit > 0
                && customProfileCount >= customProfileLimit) {
            Toast.makeText(this, getString(ResourceIds5.profileLimitReached, customProfileLimit), Toast.LENGTH_SHORT).show();
            return;
        }

        profilesViewModel.nameInputVisible.setValue(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pending id is read and cleared before anything else, so each pick, even a cancelled
        // one, uses it at most once.
        String pickedProfileId = selectedProfileId;
        selectedProfileId = null;
        // The upload starts only when the pick succeeded and a sub-profile id was pending;
        // requestCode is not checked.
        if (resultCode == RESULT_OK && pickedProfileId != null) {
            if (data != null && data.getData() != null) {
                Uri avatarUri = data.getData();
                // Form fields sent with the file: the selected profile id and a value from
                // MediaUtils.intToKey.
                RequestBody profileId = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        pickedProfileId);

                RequestBody profileType = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        String.valueOf(MediaUtils.intToKey(2)));

                MultipartBody.Part avatarPart;
                try {
                    // If copying fails, createAvatarPart removes its partial file and nothing is
                    // uploaded.
                    avatarPart = createAvatarPart(avatarUri);
                } catch (IOException e) {
                    Toast.makeText(this, ResourceIds5.avatarUploadFailed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Captured in a final local, so the callbacks delete this upload's copy even if a
                // later pick replaces the field.
                final File uploadedAvatarFile = avatarUploadFile;

                // The upload runs on a new thread and reports on the main thread. On success, the
                // account is refetched so the card shows the new avatar.
                userRepository.updateUserSubProfileAvatar(avatarPart, profileId, profileType)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            public void onUserInfoReceived(UserAuthInfo userInfo) {
                                Toast.makeText(UserProfiles.this, ResourceIds5.avatarUploaded, Toast.LENGTH_SHORT).show();

                                userRepository.fetchUserAuthInfo()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer() {
                                            public void onUserInfoReceived(UserAuthInfo userInfo) {
                                                UserProfiles.onUserInfoLoaded(UserProfiles.this, userInfo);
                                            }

                                            @Override
                                            public void onNext(Object o) {
                                                onUserInfoReceived((UserAuthInfo) o);
                                            }

                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }
                                        });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The temporary copy is removed on failure here and after success
                                // in onComplete, so both outcomes clean up the cache file.
                                uploadedAvatarFile.delete();
                                Toast.makeText(UserProfiles.this, ResourceIds5.avatarUploadFailed, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                onUserInfoReceived((UserAuthInfo) o);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                                uploadedAvatarFile.delete();
                            }
                        });
            } else {
                Toast.makeText(this, ResourceIds5.avatarUploadFailed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate and before the layout binds profilesViewModel
        // below, which needs the injected fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityUserProfiles);
        binding.setViewModel(profilesViewModel);

        binding.profilesRecyclerView.setHasFixedSize(true);
        int columns = getColumnCount();
        // The same column count drives the grid and the spacing decoration, so the gaps line up.
        // The 18dp spacing is converted to pixels for this screen.
        binding.profilesRecyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        binding.profilesRecyclerView.addItemDecoration(new GridSpacingDecoration(columns, MediaUtils.dpToPx(this, 18), true));
        binding.profilesRecyclerView.setAdapter(profilesAdapter);

        // The fetch is asynchronous and delivered on the main thread, so its result arrives after
        // the rest of onCreate has set the listeners.
        loadUserInfo();
        bindClickListeners();

        binding.editButton.setOnClickListener(v -> toggleEditMode());

        // Sets the title to match the edit mode already held by the view model, using the same two
        // titles that toggleEditMode switches between.
        if (Boolean.TRUE.equals(profilesViewModel.editMode.getValue())) {
            profilesViewModel.title.setValue(getString(ResourceIds5.manageProfilesTitle));
        } else {
            profilesViewModel.title.setValue(getString(ResourceIds5.selectProfileTitle));
        }

        // Has the same effect as tapping the primary card: no active sub-profile, main_account set
        // to true, then the main screen.
        binding.mainAccountButton.setOnClickListener(v -> {
            sessionManager.clearProfile();
            prefsEditor.putBoolean("main_account", true).commit();
            startActivity(new Intent(UserProfiles.this, BaseActivity.class));
            finish();
        });

        // Used by a sub-profile card tapped in edit mode and by its edit button. The pending id is
        // recorded before the picker opens. The primary profile has a null id and is ignored.
        profilesAdapter.setItemClickListener((view, profile, position) -> {
            if (profile.getId() == null) {
                return;
            }
            selectedProfileId = String.valueOf(profile.getId());
            ImagePicker.with(UserProfiles.this)
                    .single()
                    .gallery()
                    .mimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"})
                    .maxSize(1080, 1920)
                    .crop()
                    .start(102);
        });

        // The adapter's edit-mode listener is called after a deletion. The flag is ignored and the
        // account is refetched, which rebuilds the grid through ProfileRefreshObserver.
        profilesAdapter.setEditModeListener(editMode -> userRepository.fetchUserAuthInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileRefreshObserver(this)));
    }

    /**
     * Copies the picked content into a temporary file in the cache directory and wraps it as the
     * "avatar" form part. An unknown MIME type falls back to image/jpeg and an unknown extension
     * to jpg, so a PNG becomes a file named avatar_upload_ plus a random part and .png.
     */
    private MultipartBody.Part createAvatarPart(Uri avatarUri) throws IOException {
        String mimeType = getContentResolver().getType(avatarUri);
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }

        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }

        File avatarFile = File.createTempFile("avatar_upload_", "." + extension, getCacheDir());
        try (InputStream inputStream = getContentResolver().openInputStream(avatarUri);
             FileOutputStream outputStream = new FileOutputStream(avatarFile)) {
            // openInputStream can return null. This throws inside the try, so the catch below
            // deletes the empty file the same way as for a failed copy.
            if (inputStream == null) {
                throw new IOException("Unable to open selected avatar.");
            }

            // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read
            // each time.
            byte[] buffer = new byte[8192];
            int readBytes;
            while ((readBytes = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }
        } catch (IOException e) {
            avatarFile.delete();
            throw e;
        }

        // The field is set only after a complete copy, so it never points at a partial file that
        // the catch has already deleted.
        avatarUploadFile = avatarFile;
        MediaType mediaType = MediaType.parse(mimeType);
        return MultipartBody.Part.createFormData("avatar", avatarFile.getName(), RequestBody.create(avatarFile, mediaType));
    }
}
