/*
 * A SourceListFactory backed by CompositeSequenceableLoader. create wraps the two given lists as
 * they are, and empty builds a composite over two empty immutable lists.
 */
package unnamed;

import androidx.media3.exoplayer.source.CompositeSequenceableLoader;
import androidx.media3.exoplayer.source.SequenceableLoader;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaSourceListFactory implements SourceListFactory {
    @Override
    public SequenceableLoader create(List list, List list2) {
        return new CompositeSequenceableLoader(list, list2);
    }

    @Override
    public SequenceableLoader empty() {
        return new CompositeSequenceableLoader(ImmutableList.of(), ImmutableList.of());
    }
}
