// Stand-in for OneSignal's in-app message page, not in the first commit; only the members the copied code calls.
package unnamed;

public class MessagePageData {}
