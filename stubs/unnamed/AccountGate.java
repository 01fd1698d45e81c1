// Stand-in for Link's account check gate as a newer release than the served 20.47.3 has it (a renamed internal; only the type is used,
// by LinkComponentFactory).
package unnamed;

public interface AccountGate {
}
