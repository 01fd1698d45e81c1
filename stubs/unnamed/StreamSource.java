// Stand-in for a library stream with an observer interface (obfuscated member names kept); only the members the copied code calls.
package unnamed;

public interface StreamSource {
    interface StreamObserver {
        void c(StreamSource s); void b(); void j(StreamSource s); void f(); void h(StreamSource s);
    }
}
