// Stand-in for a library stream event target (obfuscated member names kept); only the members the copied code calls.
package unnamed;

public interface EventTarget {
    void a(StreamSource s); void b(); void i(StreamSource s); void f(); void k(StreamSource s);
}
