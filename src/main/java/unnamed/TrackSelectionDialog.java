/*
 * Shows a dialog with one tab for each track type the given Tracks contain, taken from video,
 * audio and text in that order. Each tab is a TrackPageFragment hosting a media3
 * TrackSelectionView. initialize builds the pages and the tab list up front, and the pager adapter
 * only hands those prebuilt pages to the ViewPager. The views write each page's disabled flag and
 * overrides back into the page, and the OK button turns them into new TrackSelectionParameters
 * through the listener built in createInstance, then dismisses. State lives in fields rather than
 * a saved Bundle, so both the dialog and its pages ask to be retained across configuration
 * changes.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import com.seldetia.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.TrackSelectionView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TrackSelectionDialog extends androidx.fragment.app.DialogFragment {
  public interface TrackSelectionCallback {
    void onSelected(TrackSelectionParameters trackSelectionParameters);
  }

  // Video, audio and text, in tab order.
  public static final ImmutableList TRACK_TYPES =
      ImmutableList.of(
          Integer.valueOf(C.TRACK_TYPE_VIDEO),
          Integer.valueOf(C.TRACK_TYPE_AUDIO),
          Integer.valueOf(C.TRACK_TYPE_TEXT));

  /**
   * Pages keyed by track type; holds only the types that had at least one group in the Tracks
   * passed to initialize.
   */
  public final SparseArray<TrackPageFragment> pageFragments;
  /**
   * Track types that got a page, in TRACK_TYPES order; pager position i shows the page for
   * tabTypes.get(i).
   */
  public final ArrayList<Integer> tabTypes;

  public int titleRes;
  public DialogInterface.OnClickListener positiveListener;
  public DialogInterface.OnDismissListener dismissListener;

  public TrackSelectionDialog() {
    pageFragments = new SparseArray<>();
    tabTypes = new ArrayList<>();
    setRetainInstance(true);
  }

  /**
   * Returns the dialog's own collection, not a copy; the same holds for getTabTypes.
   */
  public static SparseArray getPageFragments(TrackSelectionDialog dialog) {
    return dialog.pageFragments;
  }

  public static ArrayList getTabTypes(TrackSelectionDialog dialog) {
    return dialog.tabTypes;
  }

  public static String getTabTitle(Resources resources, int trackType) {
    return TrackSelectionDialog.getTrackTypeName(resources, trackType);
  }

  /**
   * Allows adaptive selections but not multiple overrides per type; on OK, the rebuilt parameters
   * are set back on the same player.
   */
  public static TrackSelectionDialog createForPlayer(
      Player player, DialogInterface.OnDismissListener onDismissListener) {
    return createInstance(
        R.string.track_selection_title,
        player.getCurrentTracks(),
        player.getTrackSelectionParameters(),
        true,
        false,
        parameters -> player.setTrackSelectionParameters(parameters),
        onDismissListener);
  }

  public static TrackSelectionDialog createInstance(
      int titleId,
      Tracks trackGroups,
      TrackSelectionParameters parameters,
      boolean allowAdaptiveSelections,
      boolean allowMultipleOverrides,
      TrackSelectionCallback onTrackSelectionListener,
      DialogInterface.OnDismissListener onDismissListener) {
    TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
    trackSelectionDialog.initialize(
        trackGroups,
        parameters,
        titleId,
        allowAdaptiveSelections,
        allowMultipleOverrides,
        (dialog, which) -> {
          // Builds on the parameters captured when the dialog was created, not on whatever the
          // player holds when OK is pressed.
          TrackSelectionParameters.Builder builder = parameters.buildUpon();
          int i = 0;
          while (true) {
            ImmutableList trackTypes = TrackSelectionDialog.TRACK_TYPES;
            if (i >= trackTypes.size()) {
              break;
            }
            int trackTypeInt = ((Integer) trackTypes.get(i)).intValue();
            // Every type in TRACK_TYPES is rewritten, whether or not it has a page: a type with no
            // page gets disabled set to false and its overrides cleared, with none added. For
            // example, if text was disabled but the tracks had no text group, pressing OK
            // re-enables text.
            builder.setTrackTypeDisabled(trackTypeInt, trackSelectionDialog.hasOverride(trackTypeInt));
            builder.clearOverridesOfType(trackTypeInt);
            Iterator<TrackSelectionOverride> overrideIterator =
                trackSelectionDialog.getOverrides(trackTypeInt).values().iterator();
            while (overrideIterator.hasNext()) {
              builder.addOverride(overrideIterator.next());
            }
            i++;
          }
          onTrackSelectionListener.onSelected(builder.build());
        },
        onDismissListener);
    return trackSelectionDialog;
  }

  /**
   * Any type other than audio, video or text goes to ArgumentCheckFailure.raise(); null is
   * returned only if that call returns.
   */
  public static String getTrackTypeName(
      Resources resources, int trackType) {
    if (trackType == C.TRACK_TYPE_AUDIO) {
      return resources.getString(R.string.exo_track_selection_title_audio);
    }
    if (trackType == C.TRACK_TYPE_VIDEO) {
      return resources.getString(R.string.exo_track_selection_title_video);
    }
    if (trackType == C.TRACK_TYPE_TEXT) {
      return resources.getString(R.string.exo_track_selection_title_text);
    }
    ArgumentCheckFailure.raise();
    return null;
  }

  public static boolean hasSupportedTracks(Player player) {
    return containsSupportedTrack(player.getCurrentTracks());
  }

  /**
   * Returns true at the first group whose type is video, audio or text, and false for empty tracks
   * or when every group has another type.
   */
  public static boolean containsSupportedTrack(Tracks trackGroups) {
    Iterator<Tracks.Group> iterator = trackGroups.getGroups().iterator();
    while (iterator.hasNext()) {
      if (TRACK_TYPES.contains(Integer.valueOf(iterator.next().getType()))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reports the page's disabled flag, not whether it has overrides; returns false when the type
   * has no page.
   */
  public boolean hasOverride(int trackType) {
    TrackPageFragment trackPageFragment = pageFragments.get(trackType);
    return trackPageFragment != null && trackPageFragment.isDisabled;
  }

  /**
   * Returns the page's own map as last set by its view, or an empty map when the type has no page.
   */
  public Map getOverrides(int trackType) {
    TrackPageFragment trackSelectionViewFragment = pageFragments.get(trackType);
    return trackSelectionViewFragment == null
        ? Collections.emptyMap()
        : trackSelectionViewFragment.overrides;
  }

  /**
   * Must run before the dialog is shown, since onCreateDialog and the pager read titleRes,
   * pageFragments and tabTypes. For example, one video group and two audio groups with no text
   * give pages for video and audio, tabTypes [video, audio], and a visible tab strip.
   */
  public final void initialize(
      Tracks trackGroups,
      TrackSelectionParameters trackSelectionParameters,
      int titleId,
      boolean allowAdaptiveSelections,
      boolean allowMultipleOverrides,
      DialogInterface.OnClickListener onClickListener,
      DialogInterface.OnDismissListener onDismissListener) {
    this.titleRes = titleId;
    this.positiveListener = onClickListener;
    this.dismissListener = onDismissListener;
    for (int i = 0; i < TRACK_TYPES.size(); i++) {
      Integer trackTypeObj = (Integer) TRACK_TYPES.get(i);
      int trackType = trackTypeObj.intValue();
      ArrayList<Tracks.Group> arrayList = new ArrayList<>();
      for (Tracks.Group group : trackGroups.getGroups()) {
        if (group.getType() == trackType) {
          arrayList.add(group);
        }
      }
      // Types with no group get no page and no tab.
      if (!arrayList.isEmpty()) {
        TrackPageFragment trackSelectionViewFragment = new TrackPageFragment();
        // Each page starts disabled when the parameters list its type among disabledTrackTypes,
        // and starts with the parameters' overrides.
        trackSelectionViewFragment.setup(
            arrayList,
            trackSelectionParameters.disabledTrackTypes.contains(trackTypeObj),
            trackSelectionParameters.overrides,
            allowAdaptiveSelections,
            allowMultipleOverrides);
        pageFragments.put(trackType, trackSelectionViewFragment);
        tabTypes.add(trackTypeObj);
      }
    }
  }

  @Override // androidx.fragment.app.DialogFragment
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The title comes from titleRes, which initialize sets.
    AppCompatDialog builder = new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    builder.setTitle(titleRes);
    return builder;
  }

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
    TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
    ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
    Button cancelButton =
        dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
    Button positiveButton =
        dialogView.findViewById(R.id.track_selection_dialog_ok_button);
    // Left-to-right, so tab order and swipe direction match TRACK_TYPES even in right-to-left
    // locales.
    viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    // Uses the child fragment manager, so the pages are children of this dialog.
    viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
    tabLayout.setupWithViewPager(viewPager);
    // The tab strip disappears when there is at most one page.
    tabLayout.setVisibility(pageFragments.size() <= 1 ? View.GONE : View.VISIBLE);
    ViewUtils2.applySpacing(tabLayout, 0, 20, 0, 0);
    // Cancel dismisses without calling positiveListener, so no new parameters are applied; the
    // dismiss listener still runs through onDismiss.
    cancelButton.setOnClickListener((v) -> dismiss());
    positiveButton.setOnClickListener(
        (v) -> {
          // The listener runs before dismiss, so it reads the pages' current state. Dismissing
          // then calls onDismiss, so on OK the selection callback fires first and the dismiss
          // listener second.
          positiveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
          dismiss();
        });
    return dialogView;
  }

  @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs after the framework's own dismiss handling, for cancel, OK and any other dismissal.
    dismissListener.onDismiss(dialog);
  }

  /**
   * Holds one tab's state: its groups, whether its type is disabled, and its overrides. The dialog
   * reads isDisabled and overrides when OK is pressed.
   */
  public static final class TrackPageFragment extends Fragment
      implements TrackSelectionView.TrackSelectionListener {
    public List<Tracks.Group> tracks;
    public boolean isDisabled;
    public Map overrides;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;

    public TrackPageFragment() {
      setRetainInstance(true);
    }

    public void setup(
        List<Tracks.Group> list,
        boolean disabled,
        Map map,
        boolean adaptive,
        boolean multipleOverrides) {
      this.tracks = list;
      this.isDisabled = disabled;
      this.allowAdaptiveSelections = adaptive;
      this.allowMultipleOverrides = multipleOverrides;
      // Copies into a new HashMap, so the page's edits stay out of the caller's map;
      // filterOverrides keeps only the overrides for this page's groups.
      this.overrides =
          new HashMap<>(TrackSelectionView.filterOverrides(map, list, multipleOverrides));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
      TrackSelectionView trackSelectionView =
          rootView.findViewById(R.id.exo_track_selection_view);
      // Shows the disable option so the whole type can be turned off; that choice arrives as the
      // disabled flag in onTrackSelectionChanged.
      trackSelectionView.setShowDisableOption(true);
      trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
      trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
      // No comparator is passed, and this page receives every change.
      trackSelectionView.init(tracks, isDisabled, overrides, null, this);
      return rootView;
    }

    @Override // androidx.media3.ui.TrackSelectionView.TrackSelectionListener
    public void onTrackSelectionChanged(
        boolean disabled, Map map) {
      this.isDisabled = disabled;
      // Replaces the stored map with the view's map rather than merging the two.
      this.overrides = map;
    }
  }

  /**
   * An inner class, so it can read the dialog's pageFragments and tabTypes; only the page on
   * screen is resumed.
   */
  public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public TrackPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override // FragmentPagerAdapter
    public Fragment getItem(int position) {
      // Returns the prebuilt page instead of creating one; the position maps through tabTypes to a
      // track-type key.
      return pageFragments.get(
          tabTypes.get(position));
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
      return tabTypes.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
      // The tab title comes from the track type via getTrackTypeName.
      return getTabTitle(
          getResources(), tabTypes.get(position));
    }
  }
}
