// Stand-in for the first parameter type of SuspendableTask.Factory.create (a renamed library internal that no
// release names; only the type is used).
package unnamed;

public interface AudioSinkState {
}
