/*
 * Counts repeated elements while handing readers immutable snapshots. Every change runs under one
 * lock and updates the counts map in place. Each change also replaces elements, which keeps all
 * occurrences in insertion order, and uniqueElements with fresh unmodifiable copies. A list, set
 * or iterator already handed out is therefore never altered by later writes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SynchronizedMultiset implements Iterable{
    public final Object lock = new Object();
    public final Map counts ;
    public Set uniqueElements;
    public List elements;

    public SynchronizedMultiset() {
        this.counts = new HashMap();
        this.uniqueElements = Collections.EMPTY_SET;
        this.elements = Collections.EMPTY_LIST;
    }

    /**
     * Each add copies the whole list, so its cost grows with size. For example, adding a, b, a
     * gives elements [a, b, a], counts a=2 and b=1, and uniqueElements {a, b}.
     */
    public void add(Object element) {
        synchronized(this.lock) {
            List newElements = new ArrayList(this.elements);
            newElements.add(element);
            this.elements = Collections.unmodifiableList(newElements);
            Integer oldCount = (Integer)this.counts.get(element);
            if (oldCount == null) {
                Set newElementSet = new HashSet(this.uniqueElements);
                newElementSet.add(element);
                this.uniqueElements = Collections.unmodifiableSet(newElementSet);
            }

            this.counts.put(element, oldCount != null ? 1 + oldCount : 1);
        }
    }

    public void remove(Object element) {
        synchronized(this.lock) {
            Integer oldCount = (Integer)this.counts.get(element);
            // Absent elements are ignored. List.remove drops the first matching occurrence, so
            // removing a from [a, b, a] leaves [b, a] with count 1. Only when the count reaches
            // zero does the element leave the counts map and the unique set.
            if (oldCount != null) {
                List newElements = new ArrayList(this.elements);
                newElements.remove(element);
                this.elements = Collections.unmodifiableList(newElements);
                int count = oldCount;
                Map countMap;
                try {
                    countMap = this.counts;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                if (count == 1) {
                    countMap.remove(element);
                    Set newElementSet = new HashSet(this.uniqueElements);
                    newElementSet.remove(element);
                    this.uniqueElements = Collections.unmodifiableSet(newElementSet);
                } else {
                    countMap.put(element, oldCount - 1);
                }
            }
        }
    }

    public int count(Object element) {
        synchronized(this.lock) {
            return this.counts.containsKey(element) ? (Integer)this.counts.get(element) : 0;
        }
    }

    public Set elementSet() {
        synchronized(this.lock) {
            return this.uniqueElements;
        }
    }


    @Override
    public Iterator iterator() {
        synchronized(this.lock) {
            // The list is unmodifiable, so calling remove on this iterator throws
            // UnsupportedOperationException.
            return this.elements.iterator();
        }
    }
}
