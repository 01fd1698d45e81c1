package androidx.databinding;

import android.view.View;

import unnamed.BaseActivityBinding;
import unnamed.ConfigurationBinding;
import unnamed.FragmentReelsBinding;
import unnamed.LayoutIds;

/**
 * The app's binding mapper, which the data-binding compiler generates (nothing runs it here):
 * DataBindingUtil looks this class up and asks it for the binding of each layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LayoutIds.baseActivity) return new BaseActivityBinding(component, view);
        if (layoutId == LayoutIds.activityConfiguration) return new ConfigurationBinding(component, view);
        if (layoutId == LayoutIds.fragmentReels) return new FragmentReelsBinding(component, view);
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
