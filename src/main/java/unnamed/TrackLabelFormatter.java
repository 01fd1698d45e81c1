/*
 * Builds a display name for a media track from its Format. The track type is inferred first. Video
 * joins roles, resolution and bitrate; audio joins language or label, channels and bitrate; any
 * other type uses the default label. Parts are joined with the localized list resource, and an
 * empty result falls back to an unknown-track string, with the language when one is known.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.ui.R;
import androidx.media3.ui.TrackNameProvider;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import com.google.common.base.Preconditions;

import java.util.Locale;

public class TrackLabelFormatter implements TrackNameProvider {

  /**
   * Source of every localized string used by the label helpers.
   */
  public final Resources resources;

  public TrackLabelFormatter(Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    String label;
    // Video and audio tracks join several parts. Any other type, including unknown, shows only the
    // default label.
    int trackType = getTrackType(format);
    if (trackType == C.TRACK_TYPE_VIDEO) {
      label =
        joinNonEmpty(
          getRoleFlagsLabel(format), getDimensionsLabel(format), getBitrateLabel(format));
    } else if (trackType == C.TRACK_TYPE_AUDIO) {
      label =
        joinNonEmpty(
          getDefaultLabel(format), getChannelLabel(format), getBitrateLabel(format));
    } else {
      label = getDefaultLabel(format);
    }

    // Every part can be empty, for example a video track with no roles, dimensions or bitrate,
    // which then uses the fallback below.
    if (!label.isEmpty()) {
      return label;
    }

    String language = format.language;
    if (language != null && !language.trim().isEmpty()) {
      return resources.getString(R.string.exo_track_unknown_name, language);
    } else {
      return resources.getString(R.string.exo_track_unknown);
    }
  }

  /**
   * Tries in order: the sample MIME type, then video and then audio codecs, then width or height,
   * then channel count or sample rate. When none of these apply, the type is unknown.
   */
  public static int getTrackType(Format format) {
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    if (trackType != C.TRACK_TYPE_UNKNOWN) {
      return trackType;
    }
    if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
      return C.TRACK_TYPE_VIDEO;
    }
    if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
      return C.TRACK_TYPE_AUDIO;
    }
    if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
      return C.TRACK_TYPE_VIDEO;
    }
    if (format.channelCount != Format.NO_VALUE || format.sampleRate != Format.NO_VALUE) {
      return C.TRACK_TYPE_AUDIO;
    }
    return C.TRACK_TYPE_UNKNOWN;
  }

  public final String getDefaultLabel(Format format) {
    // Joins language and roles; when both are empty, uses the format's own label, or an empty
    // string.
    String label = joinNonEmpty(getLanguageLabel(format), getRoleFlagsLabel(format));
    return TextUtils.isEmpty(label) ? getLabelOrEmpty(format) : label;
  }

  public final String getLabelOrEmpty(Format format) {
    return TextUtils.isEmpty(format.label) ? "" : format.label;
  }

  public final String getLanguageLabel(Format format) {
    String language = format.language;
    // "und" is the BCP 47 code for an undetermined language, so it gets no name.
    if (TextUtils.isEmpty(language) || "und".equals(language)) {
      return "";
    }
    Locale displayLocale = Util.getDefaultDisplayLocale();
    String languageName = Locale.forLanguageTag(language).getDisplayName(displayLocale);
    if (TextUtils.isEmpty(languageName)) {
      return "";
    }
    try {
      // Capitalizes only the first code point in the display locale, e.g. français becomes
      // Français; offsetByCodePoints keeps surrogate pairs whole.
      int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
      languageName =
        languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale)
          + languageName.substring(firstCodePointLen);
    } catch (IndexOutOfBoundsException ignored) {
      // Do nothing.
    }
    return languageName;
  }

  public final String getDimensionsLabel(Format format) {
    int width = format.width;
    int height = format.height;
    return width == Format.NO_VALUE || height == Format.NO_VALUE
      ? ""
      : resources.getString(R.string.exo_track_resolution, width, height);
  }

  public final String getChannelLabel(Format format) {
    int channelCount = format.channelCount;
    // Missing, zero or negative channel counts give no channel part.
    if (channelCount == Format.NO_VALUE || channelCount < 1) {
      return "";
    }
    switch (channelCount) {
      case 1:
        return resources.getString(R.string.exo_track_mono);
      case 2:
        return resources.getString(R.string.exo_track_stereo);
      // Six and seven channels both show as 5.1, eight as 7.1; other counts above two, such as 4,
      // show the generic surround label.
      case 6:
      case 7:
        return resources.getString(R.string.exo_track_surround_5_point_1);
      case 8:
        return resources.getString(R.string.exo_track_surround_7_point_1);
      default:
        return resources.getString(R.string.exo_track_surround);
    }
  }

  public final String getBitrateLabel(Format format) {
    int bitrate = format.bitrate;
    // Bits per second divided by one million gives megabits, e.g. 2500000 shows as 2.5.
    return bitrate == Format.NO_VALUE
      ? ""
      : resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f);
  }

  /**
   * Each set bit adds a role: 2 alternate, 4 supplementary, 8 commentary, and either bit of 0x440
   * closed captions, in that order.
   */
  public final String getRoleFlagsLabel(Format format) {
    String roles = "";
    if ((format.roleFlags & 2) != 0) {
      roles = resources.getString(R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & 4) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & 8) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    if ((format.roleFlags & 0x440) != 0) {
      roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  /**
   * Skips empty items and folds the rest pairwise through the list resource, so three items become
   * the pair of the first two joined with the third. Items must not be null, or isEmpty throws.
   */
  public final String joinNonEmpty(String... items) {
    String itemsJoined = "";
    for (String item : items) {
      if (!item.isEmpty()) {
        if (TextUtils.isEmpty(itemsJoined)) {
          itemsJoined = item;
        } else {
          itemsJoined = resources.getString(R.string.exo_item_list, itemsJoined, item);
        }
      }
    }
    return itemsJoined;
  }
}
