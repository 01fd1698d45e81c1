/*
 * Pools fixed-size byte allocations for reuse. It hands them out from a stack of released ones and
 * creates a new array only when that stack is empty. availableAllocations is that stack, with its
 * top at availableCount - 1, while allocatedCount counts allocations handed out and not yet given
 * back. An optional initial block is cut into slices at construction, and trim never drops those
 * slices. Lowering the target size through setTargetBufferSize or reset is what triggers trim, and
 * every method that changes state is synchronized on the allocator.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.Allocator.AllocationNode;
import com.google.common.base.Preconditions;

import java.util.Arrays;

/**
 * The default implementation of {@link Allocator}.
 */
public final class DefaultAllocator implements Allocator {

  /**
   * Goes up in allocate and down for each allocation passed to release or releaseList, so it
   * counts allocations currently held by callers.
   */
  public int allocatedCount;
  public int availableCount;
  /**
   * Slots at index availableCount and above are nulled by allocate and trim, so only the first
   * availableCount entries are live.
   */
  public Allocation[] availableAllocations;
  /**
   * A size in bytes that trim turns into a number of allocations to keep.
   */
  public int targetBufferSize;

  /**
   * trim compares each allocation's data to this array by identity to find the slices it must
   * keep.
   */
  public final byte[] initialAllocationBlock;
  public final int individualAllocationSize;
  public final boolean trimOnReset;

  public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    this(trimOnReset, individualAllocationSize, /* initialAllocationCount= */ 0);
  }

  /**
   * @param trimOnReset Whether the allocator should be trimmed on {@link #reset()}.
   * @param individualAllocationSize The length of individual allocations.
   * @param initialAllocationCount The number of allocations to create at construction time. These
   *     allocations will always be retained and cannot be garbage collected.
   */
  public DefaultAllocator(
      boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    Preconditions.checkArgument(individualAllocationSize > 0);
    Preconditions.checkArgument(initialAllocationCount >= 0);

    this.trimOnReset = trimOnReset;
    this.individualAllocationSize = individualAllocationSize;
    this.availableCount = initialAllocationCount;
    // Initial available allocations + some growth room.
    this.availableAllocations = new Allocation[initialAllocationCount + 100];
    if (initialAllocationCount > 0) {
      // For example, 4 initial allocations of 65536 bytes share one 262144-byte array, with slices
      // at offsets 0, 65536, 131072 and 196608.
      initialAllocationBlock = new byte[initialAllocationCount * individualAllocationSize];
      for (int i = 0; i < initialAllocationCount; i++) {
        int initialAllocationOffset = i * individualAllocationSize;
        availableAllocations[i] = new Allocation(initialAllocationBlock, initialAllocationOffset);
      }
    } else {
      initialAllocationBlock = null;
    }
  }

  @Override
  public synchronized void release(Allocation allocation) {
    // Pushes with no bounds check; allocate grows the array so that every outstanding allocation
    // still has a slot when it comes back.
    availableAllocations[availableCount++] = allocation;
    allocatedCount--;
  }

  @Override
  public synchronized Allocation allocate() {
    Allocation allocation;
    allocatedCount++;
    if (availableCount > 0) {
      allocation = availableAllocations[--availableCount];
      Preconditions.checkNotNull(allocation);
      // Nulls the popped slot so the stack holds no second reference to an allocation that is now
      // out with a caller.
      availableAllocations[availableCount] = null;
    } else {
      allocation = new Allocation(new byte[individualAllocationSize], 0);
      int allocatedAllocationCount = allocatedCount;
      // Only reached when the stack is empty, so allocatedCount alone is the most entries that can
      // later be released. For example, with length 100 the 101st outstanding allocation doubles
      // the array to 200.
      if (allocatedAllocationCount > availableAllocations.length) {
        availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
      }
    }
    return allocation;
  }

  @Override
  public synchronized void releaseList(AllocationNode allocationNode) {
    AllocationNode allocationNode2 = allocationNode;
    while (true) {
      if (allocationNode2 == null) {
        break;
      }
      // Each node's allocation is pushed in list order; a null head releases nothing.
      availableAllocations[availableCount++] = allocationNode2.getAllocation();
      allocatedCount--;
      allocationNode2 = allocationNode2.next();
    }
  }

  public synchronized void reset() {
    if (trimOnReset) {
      // trim only runs if the previous target was above zero, because setTargetBufferSize trims
      // only when the target drops.
      setTargetBufferSize(0);
    }
  }

  public synchronized void setTargetBufferSize(int targetBufferSize) {
    // Raising the target or leaving it unchanged keeps the pool as it is; it grows again through
    // allocate.
    boolean targetWasReduced = targetBufferSize < this.targetBufferSize;
    this.targetBufferSize = targetBufferSize;
    if (targetWasReduced) {
      trim();
    }
  }

  @Override
  public int getIndividualAllocationLength() {
    return individualAllocationSize;
  }

  @Override
  public synchronized void trim() {
    // For example, a target of 200000 bytes with 65536-byte allocations gives ceil 4, and with 3
    // allocated, 1 available allocation is kept.
    int targetAllocationCount = androidx.media3.common.util.Util.ceilDivide(targetBufferSize, individualAllocationSize);
    int targetAvailableAllocationCount = Math.max(0, targetAllocationCount - this.allocatedCount);
    if (targetAvailableAllocationCount >= availableCount) {
      // Nothing to do.
      return;
    }
    if (initialAllocationBlock != null) {
      // We can't throw away the initial allocation, so count the number that we'll keep.
      int lowIndex = 0;
      int highIndex = availableCount - 1;
      // Two-pointer partition: slices of the initial block are swapped toward the front, so
      // lowIndex ends up equal to their count.
      while (lowIndex <= highIndex) {
        Allocation lowAllocation = Preconditions.checkNotNull(availableAllocations[lowIndex]);
        if (lowAllocation.data == initialAllocationBlock) {
          lowIndex++;
        } else {
          Allocation highAllocation = Preconditions.checkNotNull(availableAllocations[highIndex]);
          if (highAllocation.data != initialAllocationBlock) {
            highIndex--;
          } else {
            availableAllocations[lowIndex] = highAllocation;
            availableAllocations[highIndex] = lowAllocation;
            highIndex--;
            lowIndex++;
          }
        }
      }
      // lowIndex is the index of the first allocation not using the initial allocation block.
      targetAvailableAllocationCount = Math.max(targetAvailableAllocationCount, lowIndex);
      if (targetAvailableAllocationCount >= availableCount) {
        // We're still holding on to everything that's required.
        return;
      }
    }
    // Nulls the dropped entries so their arrays can be garbage collected; the kept entries sit at
    // the lowest indexes, and the initial-block slices are among them.
    Arrays.fill(
        availableAllocations, targetAvailableAllocationCount, availableCount, null);
    availableCount = targetAvailableAllocationCount;
  }

}
