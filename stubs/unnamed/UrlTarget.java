// Stand-in for an in-app message's URL target type (OneSignal), not in the first commit; only the members the copied code calls.
package unnamed;

public class UrlTarget {}
