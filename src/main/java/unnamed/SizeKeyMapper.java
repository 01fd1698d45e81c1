package unnamed;

/**
 * Takes raw floats; each implementation defines how both fit into one long.
 */
public interface SizeKeyMapper {
    /**
     * Maps a width and height to a single key.
     */
    long toKey(float width, float height);
}
