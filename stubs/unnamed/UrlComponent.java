// Stand-in for jurl's URL component kinds used in escaping (jurl is not served); only the constants the copied code names.
package unnamed;

public enum UrlComponent {
    CREDENTIALS,
    HOST
}
