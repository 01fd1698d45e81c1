/*
 * Two-way iterator over a trie of Object arrays. stack holds the path of nodes from the root in
 * stack[0] down to the leaf in stack[depth - 1], and next and previous reload only the levels
 * whose child changed. When the index equals size, atEnd is set and the stack stays on element
 * size - 1.
 */
package unnamed;

public final class TrieIterator extends BaseIterator {
  public int depth;

  public Object[] stack;

  public boolean atEnd;

  public TrieIterator(Object[] root, int index, int size, int rootShift) {
    super(index, size);
    this.depth = rootShift;
    this.stack = new Object[rootShift];
    this.atEnd = index == size;
    this.stack[0] = root;
    // No leaf holds position size, so at the end the path is built for index - 1.
    this.fillStack(index - (this.atEnd ? 1 : 0), 1);
  }

  public final Object currentValue() {
    return ((Object[]) this.stack[this.depth - 1])[getIndex() & 0x1F];
  }

  // Descends from the given level down to the leaf, taking 5 index bits per level.
  public final void fillStack(int index, int shift) {
    // Reading starts (depth - shift) segments above the leaf. For example, with depth 3 and shift
    // 1, segments 10 and then 5 fill stack[1] and stack[2].
    int indexShift = ((this.depth - shift) * 5);

    for (; shift < this.depth; shift++) {
      Object[] stack = this.stack;
      Object parent = stack[shift - 1];
      stack[shift] = ((Object[]) parent)[IndexUtils.indexSegment(index, indexShift)];
      indexShift -= 5;
    }
  }

  public final void stepTo(int segment) {
    int indexShift = 0;
    // Counts the low segments equal to segment (0 after a forward step, 31 after a backward step).
    // With depth 3, one match gives indexShift 5, and fillStack then reloads only stack[2].
    for (; IndexUtils.indexSegment(getIndex(), indexShift) == segment; indexShift += 5);

    if (indexShift > 0) {
      this.fillStack(getIndex(), this.depth - (indexShift / 5) - 1 + 1);
    }
  }

  public final void reset(Object[] buffer, int index, int size, int rootShift) {
    setIndex(index);
    setSize(size);
    this.depth = rootShift;
    // The array is reused when it is long enough, so only a deeper trie allocates a new one.
    if (this.stack.length < rootShift) {
      this.stack = new Object[rootShift];
    }
    this.stack[0] = buffer;
    this.atEnd = index == size;
    this.fillStack(index - (this.atEnd ? 1 : 0), 1);
  }

  @Override
  public Object next() {
    if (this.hasNext()) {
      Object value = this.currentValue();
      this.setIndex(this.getIndex() + 1);
      if (this.getIndex() == this.getSize()) {
        this.atEnd = true;
      } else {
        this.stepTo(0);
      }
      return value;
    }
    IteratorErrors.throwNoSuchElement();
    return null;
  }

  @Override
  public Object previous() {
    if (this.hasPrevious()) {
      this.setIndex(this.getIndex() - 1);
      // Leaving the end needs no walk, because the stack already points at element size - 1.
      if (this.atEnd) {
        this.atEnd = false;
      } else {
        this.stepTo(31);
      }
      return this.currentValue();
    }
    IteratorErrors.throwNoSuchElement();
    return null;
  }
}
