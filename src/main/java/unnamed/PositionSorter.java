package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Sorting by position.
 *
 * Items without position values always sort to the end, and null lists are never mutated.
 */
abstract public class PositionSorter {
	/**
	 * Implemented by models that expose a position.
	 */
	public interface Positioned {
		Integer getPosition();
	}

	/**
	 * Null items and null positions map to Integer.MAX_VALUE, so they sort after every real
	 * position.
	 */
	public static int positionOf(Positioned item) {
		if (item == null || item.getPosition() == null) {
			return Integer.MAX_VALUE;
		}

		return item.getPosition();
	}

	@SuppressWarnings("unchecked")
	public static List sortByPosition(List items) {
		if (items == null || items.size() < 2) {
			return items;
		}

		items.sort((Comparator<Positioned>) (left, right) -> Integer.compare(
			positionOf(left),
			positionOf(right)
		));

		return items;
	}
}
