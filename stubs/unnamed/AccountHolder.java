// Stand-in for Link's account holder as a newer release than the served 20.47.3 has it (a renamed internal; only the type is used,
// by LinkComponentFactory).
package unnamed;

public interface AccountHolder {
}
