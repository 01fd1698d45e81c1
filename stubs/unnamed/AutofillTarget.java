// Stand-in for Compose UI's Autofill interface as the copied view helper implements it (only its own getters are
// written there); no member is called.
package unnamed;

public interface AutofillTarget {
}
