package unnamed;

/** The presenter a LinkAccountComponent exposes. */
public interface LinkAccountPresenter {}
