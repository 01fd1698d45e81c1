// Stand-in for the Stripe event type that EventEmitter and EventListener2 pass on (renamed library internal).
package unnamed;

public class Event {
}
