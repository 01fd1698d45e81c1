// Stand-in for a Stripe tap-to-add dependency type that common.taptoadd.g passes on (renamed library internal;
// only the type is used).
package unnamed;

public interface CredentialHolder {
}
