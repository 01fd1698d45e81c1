/*
 * Binder interface identified by DESCRIPTOR, the dotted name made by replacing each '$' with '.'.
 * Stub.asInterface maps an IBinder to an IAuthTabCallback. A null binder gives null. A binder
 * whose queryLocalInterface returns an IAuthTabCallback gives that object directly. Any other
 * binder is wrapped in a Proxy2, which keeps the binder and returns it from asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAuthTabCallback extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$IAuthTabCallback".replace('$', '.');

    abstract class Stub extends Binder implements IAuthTabCallback {

        public static IAuthTabCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAuthTabCallback))) {
                return ((IAuthTabCallback) iin);
            }
            return new Proxy2(obj);
        }
        public static class Proxy2 implements IAuthTabCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public int version = -1;
        }
    }
}
