/*
 * LoaderFactory whose shared instance always hands out the same NoOpBuilder. That builder returns
 * itself from every setter, so chained calls still compile and run, and its emit does nothing. Any
 * event built through this factory is discarded.
 */
package unnamed;

import java.time.Instant;

public class NoOpEventFactory implements LoaderFactory {
   public static final LoaderFactory factory = new NoOpEventFactory();
   /**
    * The builder has no fields, so one instance serves every caller.
    */
   public static final EventBuilder noOpBuilder = new NoOpBuilder();

   public static LoaderFactory getInstance() {
      return factory;
   }

   @Override
   public EventBuilder getBuilder() {
      return noOpBuilder;
   }

   // Builder that ignores every value and emits nothing.
   public static final class NoOpBuilder implements EventBuilder {
      public NoOpBuilder() {
      }

      @Override
      public EventBuilder setAttribute(SourceRef externalId, Object value) {
         return this;
      }

      @Override
      public EventBuilder setTime(Instant time) {
         return this;
      }

      @Override
      public EventBuilder setUserInteraction(UserInteraction userInteraction) {
         return this;
      }

      @Override
      public void emit() {
      }

      @Override
      public EventBuilder setActionName(String actionName) {
         return this;
      }
   }
}
