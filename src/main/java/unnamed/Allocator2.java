package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;

public interface Allocator2 {

    /**
     * Singly linked chain of allocations, walked with next().
     */
    interface AllocationNode {
        Allocation getAllocation();
        AllocationNode next();
    }

    Allocation allocate();
    void addNode(AllocationNode node);
    int getIndividualAllocationLength();
    void release(Allocation allocation);
    void trim();
}
