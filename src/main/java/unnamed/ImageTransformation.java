/*
 * Declares a transformation that turns a Glide resource into another one for a requested width and
 * height.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation extends Transformation {
    Resource transform(Context context, Resource resource, int requestedWidth, int requestedHeight);
}
