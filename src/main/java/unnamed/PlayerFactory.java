/*
 * Builds MediaPeriodImpl instances, either around an existing source or around a new source
 * assembled from parts. The ad indexes and the content position are passed through unchanged, and
 * the last argument is always null.
 */
package unnamed;

import java.util.List;

public abstract class PlayerFactory {
  public static final MediaPeriod createWrapped(MediaSourceSpec event, int adGroupIndex, int adIndexInAdGroup, long contentPositionMs) {
    // The cast requires event to be a MediaSourceImpl; any other MediaSourceSpec throws
    // ClassCastException.
    return new MediaPeriodImpl((MediaSourceImpl) event, adGroupIndex, adIndexInAdGroup, contentPositionMs, null);
  }

  public static final MediaPeriod createFromParts(String str, MediaSourceConfig config, List list, List list2, int adGroupIndex, int adIndexInAdGroup, long contentPositionMs, DataSourceFactory dataSourceFactory, MediaSourceProvider.MediaSourceFactory mediaSourceFactory) {
    return new MediaPeriodImpl(new MediaSourceImpl(str, config, list, list2, mediaSourceFactory, dataSourceFactory), adGroupIndex, adIndexInAdGroup, contentPositionMs, null);
  }
}
