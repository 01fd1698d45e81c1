package unnamed;

/**
 * Adapta {@link ReusableSessionHolder} a los eventos de {@link VisibilityHandler}.
 */
public final class VisibilityDelegate implements VisibilityHandler {

    /**
     * Delegado que ejecuta las acciones asociadas a los cambios de visibilidad.
     */
    public final ReusableSessionHolder delegate;

    /**
     * Constructor principal.
     *
     * @param delegate Instancia que ejecuta las acciones reales asociadas a los estados de visibilidad.
     */
    public VisibilityDelegate(ReusableSessionHolder delegate) {
        this.delegate = delegate;
    }

    /**
     * Llamado cuando la vista se oculta; arranca el delegado.
     */
    @Override
    public void hide() {
        // The mapping is inverted: the delegate runs while the view is hidden and is stopped when
        // the view is shown.
        this.delegate.start();
    }

    /**
     * Llamado cuando la vista se muestra; detiene el delegado si está activo.
     */
    @Override
    public void show() {
        this.delegate.stopIfActive();
    }
}
