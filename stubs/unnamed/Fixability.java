// Stand-in for a device-quirk fix state (library enum); only the members the copied code calls.
package unnamed;

public enum Fixability { Unknown, Fixed, NotApplicable, NotFixed }
