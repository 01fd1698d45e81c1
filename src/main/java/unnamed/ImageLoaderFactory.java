package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoaderFactory implements ManagerRetriever.ManagerFactory {
    @Override
    public ImageRequestManager build(Glide glide, LifecycleHandle lifecycle, RequestTreeNode treeNode, Context context) {
        return new AppImageRequests(glide, lifecycle, treeNode, context);
    }
}
