// Stand-in for the UI events ChannelEventSource emits (library internal): idle, or a message with its action.
package unnamed;

public abstract class UiEvent {
    public static final class Idle extends UiEvent {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Message2 extends UiEvent {
        public final String message;
        public final NavigationAction action;
        public final boolean isError;

        public Message2(String message, NavigationAction action, boolean isError) {
            this.message = message;
            this.action = action;
            this.isError = isError;
        }
    }

    // The message the copied navigation effects show on the route it names.
    public static final class Message extends UiEvent {
        public final String route;
        public final String message;
        public final NavigationAction action;

        public Message(String route, String message, NavigationAction action) {
            this.route = route;
            this.message = message;
            this.action = action;
        }
    }
}
