package androidx.databinding;

import android.view.View;

import unnamed.BaseActivityBinding;
import unnamed.ConfigurationBinding;
import unnamed.FragmentDiscoverBinding;
import unnamed.FragmentListBinding;
import unnamed.ItemWatchHistoryBinding;
import unnamed.LayoutIds;
import unnamed.NetworksBinding;
import unnamed.UpcomingTitlesBinding;

/**
 * The app's binding mapper, which the data-binding compiler generates (nothing runs it here):
 * DataBindingUtil looks this class up and asks it for the binding of each layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds.baseActivity) return new BaseActivityBinding(component, view);
        if (layoutId == LayoutIds.activityConfiguration) return new ConfigurationBinding(component, view);
        if (layoutId == LayoutIds.fragment_discover) return new FragmentDiscoverBinding(component, view);
        if (layoutId == LayoutIds.fragmentList) return new FragmentListBinding(component, view);
        if (layoutId == LayoutIds.fragmentNetworks) return new NetworksBinding(component, view);
        if (layoutId == LayoutIds.itemWatchHistory) return new ItemWatchHistoryBinding(component, view);
        if (layoutId == LayoutIds.upcoming_titles) return new UpcomingTitlesBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
