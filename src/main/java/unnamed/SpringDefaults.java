package unnamed;

public abstract class SpringDefaults {

    /**
     * Created once during class initialization and shared by every getDefaultSpring call.
     */
    public static final SpringConfig DEFAULT_SPRING = SpringFactory.create(
            0.0f,
            400.0f,
            Units.of(Converters.convert(Units.DEFAULT)),
            1,
            null);

    public static final SpringConfig getDefaultSpring() {
        return DEFAULT_SPRING;
    }
}
