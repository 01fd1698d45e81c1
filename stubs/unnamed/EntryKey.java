// Stand-in for the key type of Compose's object-to-int tables as the copied equality check casts it (a marker here).
package unnamed;

public interface EntryKey {}
