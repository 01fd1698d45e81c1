/*
 * A data-binding CallbackRegistry whose notifier forwards each notification to a property-changed
 * callback, passing it the sender and the property id.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.CallbackRegistry;

public class ListenerAdapter extends CallbackRegistry {
    public ListenerAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * One shared, stateless notifier. Because of its casts, every callback must be an
     * OnPropertyChangedCallback, every sender an Observable and every payload null or Void, or a
     * ClassCastException is thrown.
     */
    public static final CallbackRegistry.NotifierCallback DIFF_CALLBACK =
            new CallbackRegistry.NotifierCallback(){
                @Override
                public void onNotifyCallback(Object callback, Object sender, int propertyId, Object payload) {
                    bind((Observable.OnPropertyChangedCallback) callback, (Observable) sender, propertyId, (Void) payload);
                }

                public void bind(Observable.OnPropertyChangedCallback holder, Observable item, int position, Void bindPayload) {
                    holder.onPropertyChanged(item, position);
                }
            };
}
