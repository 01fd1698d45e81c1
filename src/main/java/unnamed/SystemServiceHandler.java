/*
 * On construction it requires a non-null context and a PowerSaveMode system service. handle checks
 * the request through ServiceRequestValidator and always returns null.
 */
package unnamed;

import android.content.Context;

public final class SystemServiceHandler extends ServiceBase
{
    public SystemServiceHandler(final Context context) {
        super(null);
        // getClass() acts as a null check: a null throws NullPointerException.
        context.getClass();
        final PowerSaveMode powerSaveMode = context.getSystemService(PowerSaveMode.class);
        powerSaveMode.getClass();
        NullChecks.check(powerSaveMode);
    }
    
    @Override
    public CustomTabs handle(final ServiceRequest request) {
        request.getClass();
        ServiceRequestValidator.INSTANCE.validate(request);
        return null;
    }
}
