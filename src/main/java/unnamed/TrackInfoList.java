/*
 * Immutable snapshot of status items, with checks that count only the items that report themselves
 * relevant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackInfoList {

  public final List<PermissionStatus> items;

  public TrackInfoList(List<PermissionStatus> trackInfos) {
    // The list is copied and then wrapped, so later changes to the caller's list do not show here.
    this.items = Collections.unmodifiableList(new ArrayList<>(trackInfos));
  }


  /**
   * True when every relevant item is supported, including when the list is empty or has no
   * relevant item.
   */
  public boolean allSupported() {
    for (PermissionStatus trackInfo : items) {
      if (!trackInfo.isRelevant()) {
        continue;
      }

      if (!trackInfo.isSupported()) {
        return false;
      }
    }

    return true;
  }

  public List<PermissionStatus> getItems() {
    return items;
  }


  /**
   * False for an empty list or when no relevant item is enabled; anySelected follows the same rule
   * for selection.
   */
  public boolean anyEnabled() {
    for (PermissionStatus trackInfo : items) {
      if (!trackInfo.isRelevant()) {
        continue;
      }

      if (trackInfo.isEnabled()) {
        return true;
      }
    }

    return false;
  }


  public boolean anySelected() {
    for (PermissionStatus trackInfo : items) {
      if (!trackInfo.isRelevant()) {
        continue;
      }
      
      if (trackInfo.isSelected()) {
        return true;
      }
    }

    return false;
  }
}
