// Stand-in for jsoup's package-private RequestExecutor; only the members the copied code calls.
package unnamed;

public interface ConnectionExecutor {}
