/*
 * Contract that maps an Input, a marker interface with no members, to an untyped Object.
 */
package unnamed;

public interface Mapper {

    Object map(Input input);

    interface Input {

    }

}
