// Stand-in for media3's CompositeSequenceableLoaderFactory in the form the copied MediaSourceListFactory implements
// (create from loaders and their track types, and empty); media3 1.8.0's interface also requires the deprecated
// varargs createCompositeSequenceableLoader, which the copy does not have.
package unnamed;

import androidx.media3.exoplayer.source.SequenceableLoader;

import java.util.List;

public interface SourceListFactory {
    SequenceableLoader create(List loaders, List loaderTrackTypes);

    SequenceableLoader empty();
}
