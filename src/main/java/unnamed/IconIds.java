/*
 * Static table of drawable IDs used by the app's screens. Most entries point to named R.drawable
 * resources; a block of iconIdNN entries holds literal integers instead. Each field is public,
 * static and not final, so the table acts as shared mutable state: a write from any class changes
 * what every later reader gets. Because none of the values are compile-time constants, they can't
 * serve as switch case labels or annotation values.
 */
package unnamed;

import com.seldetia.R;

public abstract class IconIds {

    /**
     * Each entry is read when the class is initialized, so a field holds the R.drawable value
     * present then. Code that reassigns a field later affects only reads made after that.
     */
    public static int accountTabIcon = R.drawable.account_tab_icon;
    public static int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static int castPlaceholder = R.drawable.cast_placeholder;
    public static int close = R.drawable.close;
    public static int favoriteActive = R.drawable.favorite_active;
    public static int favoriteInactive = R.drawable.favorite_inactive;
    public static int mediaPlaceholder = R.drawable.media_placeholder;
    /**
     * pause and ic_pause (and likewise play and ic_play) point to different drawable names, so
     * they are separate images. Change the one whose drawable name matches the screen being
     * edited.
     */
    public static int pause = R.drawable.pause;
    /**
     * placeholder, placeholderImage, placeholderPoster, posterPlaceholder, ic_placeholder and
     * image_placeholder each point to their own drawable. The similar names do not make them
     * aliases.
     */
    public static int placeholder = R.drawable.placeholder;
    public static int placeholderImage = R.drawable.placeholder_image;
    public static int play = R.drawable.play;
    public static int icDownload = R.drawable.ic_download;
    public static int icDownloadDetailed = R.drawable.ic_download_detailed;
    public static int icDownloadDisabled = R.drawable.ic_download_disabled;
    public static int reactionBackgroundActive = R.drawable.reaction_background_active;
    public static int reactionBackgroundInactive = R.drawable.reaction_background_inactive;
    public static int selectedItemBackground = R.drawable.selectedItemBackground;
    public static int splashLogo = R.drawable.splash_logo;
    /**
     * The volume icons appear in two sets: a plain on and off pair here, and high, medium, low and
     * muted below, plus ic_volume_on and ic_volume_off. Each set refers to distinct drawables.
     */
    public static int volumeOff = R.drawable.volume_off;
    public static int volumeOn = R.drawable.volume_on;
    public static int defaultCheckedBackground = R.drawable.default_checked_background;
    public static int defaultUncheckedBackground = R.drawable.default_unchecked_background;
    public static int iconDefault = R.drawable.icon_default;
    public static int iconEpisodes = R.drawable.icon_episodes;
    public static int iconLocked = R.drawable.icon_locked;
    public static int iconOther = R.drawable.icon_other;
    public static int placeholderPoster = R.drawable.placeholder_poster;
    public static int posterPlaceholder = R.drawable.poster_placeholder;
    public static int volumeHigh = R.drawable.volume_high;
    public static int volumeLow = R.drawable.volume_low;
    public static int volumeMedium = R.drawable.volume_medium;
    public static int volumeMuted = R.drawable.volume_muted;

    /**
     * Unlike the fields above, these are literal numbers rather than R.drawable references, so
     * nothing ties them to the generated resource table. If the resources are rebuilt with
     * different numbering, these values silently point elsewhere while the named fields follow
     * along.
     */
    public static int iconId01 = 2131231765;

    public static int iconId02 = 2131234303;

    public static int iconId03 = 2131231766;

    public static int iconId04 = 2131231767;

    public static int iconId05 = 2131231772;

    public static int iconId06 = 2131231774;

    public static int iconId07 = 2131231777;

    public static int iconId08 = 2131231778;

    public static int iconId09 = 2131231779;

    public static int iconId10 = 2131231781;

    public static int iconId11 = 2131231782;

    public static int iconId12 = 2131231783;

    public static int iconId13 = 2131232750;

    public static int iconId14 = 2131232751;

    public static int iconId15 = 2131232757;

    public static int iconId16 = 2131232762;

    public static int iconId17 = 2131232918;

    public static int iconId18 = 2131232922;

    public static int iconId19 = 2131232923;

    public static int iconId20 = 2131232930;

    public static int iconId21 = 2131232931;

    public static int iconId22 = 2131232932;

    public static int iconId23 = 2131232933;

    public static int iconId24 = 2131232938;

    public static int iconId25 = 2131232955;

    public static int iconId26 = 2131232956;

    public static int iconId27 = 2131232973;

    /**
     * The literal values are not in ascending order: iconId28 (2131230968) is smaller than
     * iconId01 (2131231765). The NN suffix says nothing about how the values are ordered.
     */
    public static int iconId28 = 2131230968;

    public static int iconId29 = 2131232981;

    public static int iconId30 = 2131231033;

    public static int iconId31 = 2131232983;

    public static int iconId32 = 2131231054;

    public static int iconId33 = 2131232985;

    public static int iconId34 = 2131231055;

    public static int iconId35 = 2131232993;

    public static int iconId36 = 2131231056;

    public static int iconId37 = 2131232994;

    public static int iconId38 = 2131231058;

    public static int iconId39 = 2131232995;

    public static int iconId40 = 2131231059;

    public static int iconId41 = 2131232997;

    public static int iconId42 = 2131231065;

    public static int iconId43 = 2131233006;

    public static int iconId44 = 2131231066;

    public static int iconId45 = 2131233007;

    public static int iconId46 = 2131231073;

    public static int iconId47 = 2131233008;

    public static int iconId48 = 2131231075;

    public static int iconId49 = 2131233009;

    public static int iconId50 = 2131231082;

    public static int iconId51 = 2131233011;

    public static int iconId52 = 2131231111;

    public static int iconId53 = 2131233012;

    public static int iconId54 = 2131231112;

    public static int iconId55 = 2131233083;

    public static int iconId56 = 2131231113;

    public static int iconId57 = 2131233369;

    public static int iconId58 = 2131231114;

    public static int iconId59 = 2131233579;

    public static int iconId60 = 2131231119;

    public static int iconId61 = 2131233589;

    public static int iconId62 = 2131231150;

    public static int iconId63 = 2131233911;

    public static int iconId64 = 2131231357;

    public static int iconId65 = 2131233912;

    public static int iconId66 = 2131231702;

    public static int iconId67 = 2131234019;

    public static int iconId68 = 2131231703;

    public static int iconId69 = 2131234029;

    public static int iconId70 = 2131231704;

    public static int iconId71 = 2131234292;

    public static int iconId72 = 2131231705;

    public static int iconId73 = 2131234293;

    public static int iconId74 = 2131231719;

    public static int iconId75 = 2131234299;

    public static int iconId76 = 2131231753;

    public static int iconId77 = 2131234300;

    public static int iconId78 = 2131231756;

    public static int iconId79 = 2131234302;
    /**
     * Drawable names from here on mix camelCase (avatarPlaceholder, defaultUserAvatar) with
     * snake_case. Each field simply copies whichever name its drawable has.
     */
    public static int avatarPlaceholderColor = R.drawable.avatarPlaceholder;
    public static int defaultUserAvatar = R.drawable.defaultUserAvatar;
    public static int updateImage = R.drawable.updateImage;
    public static int commentIcon = R.drawable.commentIcon;
    public static int likedIcon = R.drawable.likedIcon;
    public static int watchedIcon = R.drawable.watchedIcon;
    public static int defaultAvatar = R.drawable.defaultAvatar;
    public static int image_placeholder = R.drawable.image_placeholder;

    /**
     * doneIcon, idleIcon and loadingIcon are three independent IDs; nothing here links them or
     * chooses among them.
     */
    public static int doneIcon = R.drawable.done_icon;

    public static int idleIcon = R.drawable.idle_icon;

    public static int loadingIcon = R.drawable.loading_icon;
    public static int channelPlaceholder = R.drawable.channelPlaceholder;
    public static int genre_selector_background_rtl = R.drawable.genre_selector_background_rtl;
    public static int ic_heart_filled = R.drawable.ic_heart_filled;
    public static int ic_heart_outline = R.drawable.ic_heart_outline;
    public static int ic_hide_controls = R.drawable.ic_hide_controls;
    public static int ic_pause = R.drawable.ic_pause;
    public static int ic_placeholder = R.drawable.ic_placeholder;
    public static int ic_play = R.drawable.ic_play;
    public static int ic_show_controls = R.drawable.ic_show_controls;
    public static int ic_subtitles_off = R.drawable.ic_subtitles_off;
    public static int ic_subtitles_on = R.drawable.ic_subtitles_on;
    public static int ic_volume_off = R.drawable.ic_volume_off;
    public static int ic_volume_on = R.drawable.ic_volume_on;
    /**
     * subtitlesOffIcon and subtitlesOnIcon refer to different drawables from ic_subtitles_off and
     * ic_subtitles_on above.
     */
    public static int subtitlesOffIcon = R.drawable.subtitlesOffIcon;
    public static int subtitlesOnIcon = R.drawable.subtitlesOnIcon;
}
