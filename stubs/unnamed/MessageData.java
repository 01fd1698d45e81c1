// Stand-in for OneSignal's in-app message, not in the first commit; only the members the copied code calls.
package unnamed;

public class MessageData {}
