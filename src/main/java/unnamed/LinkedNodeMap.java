/*
 * Hash map of HashNode entries where each node sits in two chains: next links a bucket of table,
 * and after links all nodes in insertion order from head to tail. Lookup, insert and removal take
 * the hash from the key's hashCode, or from the caller's h when the key is null, and mask it into
 * a power-of-two table. createNode grows the table before it inserts. Insert, replace and remove
 * update both chains together, so lookups and iteration see the same set of nodes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public class LinkedNodeMap implements NodeMap {

    /**
     * The length starts at 4 and only doubles, so it stays a power of two, which indexFor's mask
     * relies on.
     */
    public HashNode[] table;
    public HashNode head;
    public HashNode tail;
    /**
     * Counts linked nodes; createNode allocates a fresh table whenever this is zero.
     */
    public int size;

    public static void insertNode(final HashNode[] table, final HashNode node) {
        // The node is pushed onto the front of its bucket's chain.
        final int i = indexFor(table.length, node.hash);
        final HashNode old = table[i];
        table[i] = node;
        node.next = old;
    }

    public static void transferNodes(final HashNode[] oldTable, final HashNode[] newTable) {
        final int oldCap = oldTable.length;

        for (int j = 0; j < oldCap; ++j) {
            HashNode e = oldTable[j];

            while (e != null) {
                final HashNode next = e.next;
                // next is cleared before reinsertion, and insertNode prepends, so each bucket's
                // order comes out reversed in the new table.
                e.next = null;
                insertNode(newTable, e);

                e = next;
            }
        }
    }

    public static int indexFor(final int len, final int hash) {
        // Masking with len - 1 keeps any hash, negatives included, inside the table: for len 4,
        // hash 13 gives 1 and hash -1 gives 3.
        return (len - 1) & hash;
    }

    /**
     * Gives newNode oldNode's place in its bucket and in the order list; prev equals oldNode only
     * when oldNode heads the bucket. newNode goes into oldNode's bucket, so lookups find it only
     * if its hash masks to that index.
     */
    @Override
    public void replaceNode(final HashNode oldNode, final HashNode newNode) {

        final int index = indexFor(this.table.length, oldNode.hash);

        HashNode curr = this.table[index];
        HashNode prev = curr;

        while (curr != null) {
            if (curr == oldNode) {
                break;
            }

            prev = curr;
            curr = curr.next;
        }

        if (prev == oldNode) {
            this.table[index] = newNode;
        } else {
            prev.next = newNode;
        }

        newNode.next = oldNode.next;

        // Walks the order list from head to find the node whose after is oldNode.
        HashNode p = this.head;

        if (oldNode != p) {
            while (p != null) {
                if (p.after == oldNode) {
                    break;
                }

                p = p.after;
            }
            if (p != null) {
                p.after = newNode;
            }
        } else {
            this.head = newNode;
        }

        newNode.after = oldNode.after;

        if (oldNode == this.tail) {
            this.tail = newNode;
        }
    }

    /**
     * Returns the node whose hash and key both match, or null while no table has been allocated.
     */
    @Override
    public HashNode findNode(final Object k, final int h) {

        if (this.table == null) {
            return null;
        }

        final int hash = (k != null) ? k.hashCode() : h;

        final int x = indexFor(this.table.length, hash);

        for (HashNode node = this.table[x]; node != null; node = node.next) {
            if ((hash == node.hash) && Objects.equals(node.key, k)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Returns the node for the key, inserting a new one when absent.
     */
    @Override
    public HashNode findOrInsert(final Object k, final int h, final int attr) {
        final int hash = (k != null) ? k.hashCode() : h;

        if (this.table != null) {
            final int x = indexFor(this.table.length, hash);

            for (HashNode node = this.table[x]; node != null; node = node.next) {

                if ((hash == node.hash) && Objects.equals(node.key, k)) {
                    return node;
                }

            }
        }

        // No match was found, so a node is created with the computed hash rather than the caller's
        // h.
        return createNode(k, hash, attr);
    }

    public final HashNode createNode(final Object k, final int h, final int attr) {
        final int s = this.size;
        // A size of zero also replaces any existing table with a new 4-slot one.
        if (s == 0) {
            this.table = new HashNode[4];
        }

        //resize

        if (((s + 1) * 4) > (this.table.length * 3)) {

            // The load factor is 3/4: with 4 slots, a third node fits because 12 > 12 is false,
            // but a fourth doubles the table to 8 first.
            final HashNode[] newTable = new HashNode[this.table.length * 2];

            transferNodes(this.table, newTable);

            this.table = newTable;
        }

        final HashNode node = new HashNode(k, h, attr);

        linkNode(node);

        return node;
    }

    /**
     * Counts the node, appends it at the tail of the order list and pushes it onto its bucket; the
     * table must already exist.
     */
    public final void linkNode(final HashNode node) {

        ++this.size;

        final HashNode last = this.tail;

        if (last != null) {
            last.after = node;
        }

        if (this.head == null) {
            this.head = node;
        }

        this.tail = node;

        insertNode(this.table, node);
    }

    @Override
    public void remove(final Object k, final int h) {
        final int hash = (k != null) ? k.hashCode() : h;
        if (this.size == 0) {
            return;
        }

        final int x = indexFor(this.table.length, hash);

        HashNode curr = this.table[x];
        HashNode prev = curr;

        while (curr != null) {
            if ((curr.hash == hash) && Objects.equals(curr.key, k)) {
                break;
            }

            prev = curr;
            curr = curr.next;
        }

        final HashNode node = curr;

        //NULL
        if (node == null) {
            return;
        }

        //delete
        if ((node.getAttributes() & 4) != 0) {
            // Attribute bit 4 blocks removal: in strict mode this throws the script error, and
            // otherwise the node stays in place without any signal.
            if (EngineContext.current().isStrictMode()) {
                throw ScriptErrors.createError("msg.delete.property.with.configurable.false", k);
            }
            return;
        }

        //unlink

        --this.size;

        if (prev == node) {
            this.table[x] = node.next;
        } else {
            prev.next = node.next;
        }

        // Finds the node's predecessor in the order list; the loop assumes the node is reachable
        // from head.
        HashNode prev2 = this.head;

        if (node != prev2) {
            for (; ; ) {
                final HashNode next = prev2.after;
                if (next == node) {
                    break;
                }
                prev2 = next;
            }
            prev2.after = node.after;
        } else {
            // When the head is removed there is no predecessor, so removing the only node also
            // leaves tail null.
            prev2 = null;
            this.head = node.after;
        }

        if (node == this.tail) {
            this.tail = prev2;
        }
    }

    /**
     * Links the given node with no key lookup and without the load-factor growth that createNode
     * applies.
     */
    @Override
    public void addNode(final HashNode node) {
        if (this.table == null) {
            this.table = new HashNode[4];
        }

        linkNode(node);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public Iterator iterator() {
        // Iteration follows after from head, so nodes come back in insertion order.
        return new NodeIterator(this.head);
    }


    public static final class NodeIterator implements Iterator {

        public HashNode next;

        public NodeIterator(final HashNode n) {
            this.next = n;
        }

        @Override
        public HashNode next() {

            final HashNode x = this.next;

            if (x != null) {
                this.next = x.after;
            } else {
                // An exhausted iterator defers to IteratorErrors.noSuchElement.
                IteratorErrors.noSuchElement();
                return null;
            }

            return x;
        }

        @Override
        public boolean hasNext() {
            return this.next != null;
        }

    }
}
