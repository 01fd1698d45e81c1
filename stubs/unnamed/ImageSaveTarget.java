// Stand-in for a library image save target, not in the first commit; only the members the copied code calls.
package unnamed;

public class ImageSaveTarget {}
