package unnamed;

/**
 * Gives access by position either as an object or as an int.
 */
public interface IntIndexedValues {
    Object valueAt( int i );

    int getInt( int i );
}
