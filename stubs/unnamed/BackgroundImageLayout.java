// Stand-in for OneSignal's notification background layout, not in the first commit; only the members the copied code calls.
package unnamed;

public class BackgroundImageLayout {}
