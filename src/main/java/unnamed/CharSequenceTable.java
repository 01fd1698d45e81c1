/*
 * Multimap from text ranges to text ranges over one shared CharSource, kept as open-addressed,
 * linear-probing slots in a pooled IntTable; keys and values are stored as start and end offsets,
 * not as copies. insert grows the table through rehash once it is three quarters full, then fills
 * a new slot and links the previous slot with the same key to it, so duplicate keys form a chain.
 * find returns the value of the first matching slot on the probe path.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

// Open-addressing table; each slot spans 6 ints:
// hash, key start, key end, value start, value end, link to the next slot with the same key.
public final class CharSequenceTable {
   public int size;
   public int capacity;
   public final CharSource text;
   public IntTable table;

   public CharSequenceTable(CharSource text) {
      this.text = text;
      this.table = (IntTable) IntArrayPool.getInstance().obtain();
   }

   public final CharSequence keyAt(int i) {
      int start = this.table.get(i + 1);
      int end = this.table.get(i + 2);
      return this.text.subSequence(start, end);
   }

   public final CharSequence valueAt(int i) {
      int start = this.table.get(i + 3);
      int end = this.table.get(i + 4);
      return this.text.subSequence(start, end);
   }

   public final boolean matchesAt(CharSequence key, int i) {
      int s = this.table.get(i + 1);
      int e = this.table.get(i + 2);
      return HashUtils.regionMatches(this.text, s, e, key);
   }

   public final CharSequence find(String key) {
      // The size check also guards the modulo below: a new or cleared table has capacity 0 until
      // the first insert rehashes.
      if (this.size == 0) {
         return null;
      }
      // Lookup finds an entry only if hashString over the whole key gives the same value as
      // hashChars over the stored text range, since insert places entries by the latter. Probing
      // stops at the first slot whose hash field is -1, and the load limit keeps such a slot
      // available.
      int pos = Math.abs(HashUtils.hashString$default(key, 0, 0, 3, null)) % this.capacity;
      while (true) {
         int slot = pos * 6;
         if (this.table.get(slot) == -1) {
            return null;
         }
         if (this.matchesAt(key, slot)) {
            return this.valueAt(slot);
         }
         pos = (pos + 1) % this.capacity;
      }
   }

   public final Sequence entries() {
      return this.table.keys();
   }

   public final void insert(int beg, int end, int fieldStart, int fieldEnd) {
      // With capacity 0 the check is 0 >= 0, so the first insert always rehashes before any modulo
      // is taken.
      if (this.isOverloaded()) {
         this.rehash();
      }

      int hash = Math.abs(HashUtils.hashChars(this.text, beg, end));
      CharSequence key = this.text.subSequence(beg, end);
      int previousMatch = -1;

      int pos;
      // Walks to the first empty slot while remembering the last slot passed whose key matches;
      // that slot's link field is pointed at the new slot below.
      for(pos = hash % this.capacity; this.table.get(pos * 6) != -1; pos = (pos + 1) % this.capacity) {
         if (this.matchesAt(key, pos * 6)) {
            previousMatch = pos;
         }
      }

      this.table.set(pos * 6, hash);
      this.table.set(pos * 6 + 1, beg);
      this.table.set(pos * 6 + 2, end);
      this.table.set(pos * 6 + 3, fieldStart);
      this.table.set(pos * 6 + 4, fieldEnd);
      this.table.set(pos * 6 + 5, -1);
      if (previousMatch != -1) {
         this.table.set(previousMatch * 6 + 5, pos);
      }

      ++this.size;
   }

   public final void clear() {
      this.size = 0;
      this.capacity = 0;
      IntArrayPool.getInstance().release(this.table);
      this.table = (IntTable) IntArrayPool.getInstance().obtain();
   }

   public final void rehash() {
      int expectedSize = this.size;
      IntTable old = this.table;
      this.size = 0;
      // Growth from 0 gives 128, then 384, then 896, because 128 is or-ed into each doubled value.
      this.capacity = this.capacity * 2 | 128;
      IntTable resized = (IntTable) IntArrayPool.getInstance().obtain();
      resized.allocate(old.length() * 2 | 1);
      this.table = resized;
      Iterator iterator = old.keys().iterator();

      while(iterator.hasNext()) {
         int slot = ((Number) iterator.next()).intValue();
         // Reinsertion recomputes every hash and link. insert does not rehash again here, because
         // size restarts at 0 against the larger capacity.
         this.insert(old.get(slot + 1), old.get(slot + 2), old.get(slot + 3), old.get(slot + 4));
      }

      IntArrayPool.getInstance().release(old);
      // The count check catches any entry lost while copying.
      if (expectedSize != this.size) {
         RequirementErrors.fail("Failed requirement.");
      }
   }

   public final boolean isOverloaded() {
      return this.size >= this.capacity * 0.75;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      IntArrayPool.describe(this, "", builder);
      return builder.toString();
   }
}
