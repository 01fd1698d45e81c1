package unnamed;

/** Controller of the CVC recollection screen. */
public interface CvcRecollectionController {}
