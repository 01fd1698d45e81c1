package unnamed;

/** The tap-to-add key com.stripe.android.common.taptoadd.h provides. */
public final class TapKey {}
