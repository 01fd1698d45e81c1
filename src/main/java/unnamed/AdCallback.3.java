package unnamed;

public interface AdCallback {
   boolean tryHandle(CallbackContext context);

   void handle(CallbackContext context);
}
