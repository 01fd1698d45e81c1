// Stand-in for media3's upstream Allocator in the form the copied DefaultAllocator implements: a node list is released
// through releaseList, and there is no byte total. Allocation and AllocationNode are media3's public types.
package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;

public interface Allocator {
    Allocation allocate();

    void release(Allocation allocation);

    void releaseList(androidx.media3.exoplayer.upstream.Allocator.AllocationNode allocationNode);

    void trim();

    int getIndividualAllocationLength();
}
