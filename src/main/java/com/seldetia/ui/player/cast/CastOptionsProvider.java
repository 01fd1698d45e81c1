/*
 * Builds the Cast framework's configuration. It reads the receiver app id from resources and sets
 * launch options, session resume and reconnection. Its media options send both the notification
 * and the expanded controller to ExpandedControlsActivity and choose artwork through
 * ArtworkImagePicker.
 */
package com.seldetia.ui.player.cast;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

import unnamed.BoolIds;
import unnamed.ResourceIds5;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context appContext) {
        String receiverApplicationId = appContext.getString(ResourceIds5.castReceiverAppId);
        // Android-receiver compatibility is on only when three things hold: the castEnabled
        // boolean resource is true, the receiver id is non-empty, and the id is not the literal
        // below (compared ignoring case). If any of them fails, it stays false.
        boolean remoteToLocalEnabled = appContext.getResources().getBoolean(BoolIds.castEnabled)
                && !TextUtils.isEmpty(receiverApplicationId)
                && !"CC1AD845".equalsIgnoreCase(receiverApplicationId);

        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(Arrays.asList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING"), new int[]{0, 1})
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new ArtworkImagePicker())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();
        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setAndroidReceiverCompatible(remoteToLocalEnabled)
                .build();

        return new CastOptions.Builder()
                .setLaunchOptions(launchOptions)
                .setReceiverApplicationId(receiverApplicationId)
                .setResumeSavedSession(true)
                .setEnableReconnectionService(true)
                .setRemoteToLocalEnabled(true)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        // Adds no session providers beyond the framework's own Cast one.
        return null;
    }

    public static class ArtworkImagePicker extends ImagePicker {
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
            int imageType = imageHints.getType();

            // Null metadata, or metadata without images, yields null and so no artwork.
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null;
            }
            List<WebImage> images = mediaMetadata.getImages();

            // A single image serves every hint type, so index 1 is read only when at least two
            // images exist. For example, with three images, type 0 gets images[0], every other
            // type gets images[1], and the third is never picked.
            if (images.size() == 1) {
                return images.get(0);
            }

            // Hint type 0 takes the first image, any other type the second one
            if (imageType == 0) {
                return images.get(0);
            } else {
                return images.get(1);
            }
        }
    }
}
