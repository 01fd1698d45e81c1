/*
 * Applies a fetched user record to AccountFragment's profile card and access controls, then calls
 * markUserReady on success and on error alike. On success it stores the record, registers the
 * device when device management is on, fills the name, email, avatar and plan labels, and gives
 * premium users a dialog that ends the subscription through routeUserAuth. On error it resets the
 * card to a signed-out look. It writes directly into the fragment's public fields and binding, so
 * it must run on the main thread while the view exists.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldetia.data.model.auth.UserAuthInfo;

public class UserInfoCallback implements Observer {
    private final AccountFragment fragment;

    public UserInfoCallback(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    public void handleUserInfo(UserAuthInfo items) {
        fragment.applyRowVisibility(false);
        fragment.userInfo = items;
        fragment.profileManager.saveUserAuthInfo(items);
        // Registration runs only when the device id is not the text "null"; the name request
        // supplies the model and the task name sent as token, and DeviceRegistrationCallback
        // discards the server reply.
        if (fragment.appConfig.getSettings().getDeviceManagement() == 1) {
            String androidId = DeviceIdProvider.getDeviceId(
                    fragment.requireActivity());
            if (!"null".equals(androidId)) {
                DeviceNameResolver.with(fragment.requireActivity())
                        .request((task, processed) -> {
                            String token = task.getName();
                            String deviceName = task.model;
                            fragment.userRepository
                                    .addUserDevice(androidId, deviceName, token)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DeviceRegistrationCallback(UserInfoCallback.this));
                        });
            }
        }

        fragment.settingsToggles.detailsShown.set(true);
        // Premium users get their pack name as the package label and in the credits label; others
        // get the generic text, with visibility decided by setPackageLabelVisible.
        if (items.getPremuim() == 1) {
            fragment.binding.textView3.setText(items.getPackName());
            fragment.setPackageLabelVisible(true);
            fragment.updateCreditsLabel(true, items.getPackName());
        } else {
            fragment.binding.textView3.setText(
                    fragment.getString(ResourceIds5.resIdO3));
            fragment.setPackageLabelVisible(false);
            fragment.updateCreditsLabel(false, null);
        }

        fragment.binding.textView2.setVisibility(View.VISIBLE);
        fragment.binding.textView1.setVisibility(View.VISIBLE);
        fragment.binding.contentBinding.profileButton.setVisibility(View.VISIBLE);

        // When the account has profiles and the main_account preference is not set, the selected
        // profile's name and avatar are shown, falling back to the account avatar when the profile
        // has none.
        if (items.getProfiles() != null
                && !items.getProfiles().isEmpty()
                && !fragment.prefs.getBoolean("main_account", false)) {
            fragment.binding.textView2.setText(
                    fragment.profileManager.getProfile().getName());
            fragment.updateProfileHeader(
                    fragment.profileManager.getProfile().getName(),
                    fragment.pickNonBlankValue(
                            fragment.profileManager.getProfile().getAvatar(), items.getAvatar()));
        } else {
            fragment.binding.textView2.setText(items.getName());
            fragment.updateProfileHeader(items.getName(), items.getAvatar());
        }

        fragment.binding.textView1.setText(items.getEmail());
        fragment.binding.textView5.setVisibility(View.GONE);

        if (items.getPremuim() == 1) {
            // The premium state is also saved to prefs under the key premuim, and the expiry label
            // is computed from the record.
            fragment.prefsEditor.putInt("premuim", 1).apply();
            fragment.updateExpiryLabel(items);
            fragment.binding.textView23.setText(ResourceIds5.resIdl9);
            fragment.binding.textView23.setVisibility(View.VISIBLE);
            fragment.showCreditsRedeem();
            fragment.binding.textView7.setVisibility(View.VISIBLE);
            // The confirmation's h1 control calls routeUserAuth with fromUser true, which ends the
            // subscription by payment type; f1 only closes the dialog.
            fragment.binding.textView7.setOnClickListener(v -> {
                Dialog dialog = new Dialog(
                        fragment.requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutIds.dialogSubscriptionEnded);
                FontUtils.applyFontsToDialog(dialog);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams =
                        new WindowManager.LayoutParams();
                layoutParams.copyFrom(
                        dialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.findViewById(ViewIds5.h1).setOnClickListener(confirm -> {
                    fragment.routeUserAuth(items, true);
                    dialog.dismiss();
                });
                dialog.findViewById(ViewIds5.f1).setOnClickListener(
                        cancel -> dialog.dismiss());
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            });
        } else {
            fragment.prefsEditor.putInt("premuim", 0).apply();
            fragment.binding.textView23.setText(ResourceIds5.resIdk9);
            fragment.binding.textView23.setVisibility(View.VISIBLE);
            fragment.showCreditsRedeem();
            fragment.binding.textView7.setVisibility(View.GONE);
            fragment.binding.textView17.setVisibility(View.GONE);
        }

        // Called last so the content is revealed only after every label has been filled.
        fragment.markUserReady();
    }

    @Override
    public void onNext(Object o) {
        handleUserInfo((UserAuthInfo) o);
    }

    @Override
    public void onError(Throwable e) {
        // Resets the card to a signed-out look: details hidden, avatar switched to a padded
        // placeholder (7 dp, CENTER_INSIDE), login and access buttons shown, default initial;
        // updateProfileHeader later undoes the padding and scale type.
        fragment.applyRowVisibility(false);
        fragment.userInfo = null;
        fragment.settingsToggles.detailsShown.set(false);
        fragment.binding.textView2.setVisibility(View.GONE);
        fragment.binding.textView1.setVisibility(View.GONE);
        fragment.binding.textView3.setText(
                fragment.getString(ResourceIds5.resIdO3));
        fragment.setPackageLabelVisible(false);
        fragment.binding.textView17.setVisibility(View.GONE);
        fragment.binding.textView7.setVisibility(View.GONE);
        fragment.binding.circularGradientImageView.setVisibility(View.GONE);
        fragment.binding.contentBinding.profileButton.setVisibility(View.VISIBLE);
        fragment.binding.contentBinding.avatarImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = MediaUtils.dpToPx(
                fragment.requireActivity(), 7);
        PaddingUtil.setPadding(fragment.binding.contentBinding.avatarImage,
                padding, padding, padding, padding);
        fragment.binding.contentBinding.avatarImage.setImageResource(IconIds.avatarPlaceholderColor);
        fragment.binding.textView5.setVisibility(View.VISIBLE);
        fragment.binding.textView23.setVisibility(View.VISIBLE);
        fragment.binding.textView23.setText(ResourceIds5.resIdk9);
        fragment.updateCreditsLabel(false, null);
        fragment.showCreditsRedeem();
        fragment.setAvatarInitial(
                fragment.getString(ResourceIds5.resIdD));
        fragment.markUserReady();
    }

    @Override
    public void onComplete() {}
}
