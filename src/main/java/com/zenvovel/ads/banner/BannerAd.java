package com.zenvovel.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The Zenvovel banner view placed in the details layouts. It keeps the state the auto-refresh
 * scheduler reads; refresh intervals are null (unset) until a request sets them.
 */
public class BannerAd extends FrameLayout {

    private boolean destroyed;
    private boolean paused;
    private boolean loading;
    private boolean requested;
    private Long autoRefreshTime;
    private Long serverRefreshTime;

    public BannerAd(Context context) {
        super(context);
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isViewVisible() {
        return isShown() && getVisibility() == View.VISIBLE;
    }

    public Long getAutoRefreshTime() {
        return autoRefreshTime;
    }

    public Long getServerRefreshTime() {
        return serverRefreshTime;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
