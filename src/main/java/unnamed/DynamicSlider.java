package unnamed;

/**
 * The home screen's auto-advancing featured slider, as the featured adapter drives it: paused while
 * a background video plays, resumed when it is ready, hidden when it ends or fails.
 */
public interface DynamicSlider {
    void pause();

    void resume();

    void hide();
}
