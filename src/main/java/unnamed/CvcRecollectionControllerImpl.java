package unnamed;

/** The CvcRecollectionController CvcRecollectionProvider creates. */
public final class CvcRecollectionControllerImpl implements CvcRecollectionController {}
