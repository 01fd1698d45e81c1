// Stand-in for a library ViewModel made by an initializer; only the members the copied code calls.
package unnamed;

public class DefaultViewModel extends androidx.lifecycle.ViewModel {}
