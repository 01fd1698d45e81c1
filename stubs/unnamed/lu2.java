// Stand-in for an obfuscated Stripe internal (card scan event reporter) that no release names.
package unnamed;

public interface lu2 {
    void r();
    void k(String scannerType);
    void m(String scannerType);
    void E(String scannerType);
    void B(String scannerType, Throwable error);
    void H(String scannerType);
    void l(String scannerType, Throwable error);
}
