/*
 * Joins two listener interfaces into one type with no members of its own.
 */
package unnamed;

public interface CompositeContract extends AdLoadCallback2, InterstitialShowListener {}
