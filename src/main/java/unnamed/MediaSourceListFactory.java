package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaSourceListFactory implements SourceListFactory {
    @Override
    public androidx.media3.exoplayer.source.u create(List list, List list2) {
        return new CombinedSourceList(list, list2);
    }

    @Override
    public androidx.media3.exoplayer.source.u empty() {
        return new CombinedSourceList(ImmutableList.of(), ImmutableList.of());
    }
}
