/*
 * Glide request-manager factory that makes every RequestManager an AppImageRequests, passing on
 * the Glide instance, lifecycle, tree node and context it receives unchanged.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class ImageLoaderFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new AppImageRequests(glide, lifecycle, treeNode, context);
    }
}
