/*
 * A single type that carries both the BaseCallback and the Lottie Content contracts.
 */
package unnamed;

public interface CompositeCallback extends BaseCallback, com.airbnb.lottie.animation.content.Content {}
