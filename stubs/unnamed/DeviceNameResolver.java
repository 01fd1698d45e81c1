package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for a device-names library (not served) in the form the app calls:
 * with(context).request(callback) hands the device's name and model to the callback. Without the
 * library's database of market names, the name is the manufacturer and model from Build.
 */
public final class DeviceNameResolver {

    /** The device's market name and model. */
    public static final class DeviceInfo {
        public final String manufacturer;
        public final String name;
        public final String model;

        public DeviceInfo(String manufacturer, String name, String model) {
            this.manufacturer = manufacturer;
            this.name = name;
            this.model = model;
        }

        public String getName() {
            return name;
        }

        public String getModel() {
            return model;
        }
    }

    public interface Callback {
        void onFinished(DeviceInfo info, Exception error);
    }

    private DeviceNameResolver() {
    }

    public static DeviceNameResolver with(Context context) {
        return new DeviceNameResolver();
    }

    public void request(Callback callback) {
        String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String model = Build.MODEL != null ? Build.MODEL : "";
        String name = model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : (manufacturer + " " + model).trim();
        callback.onFinished(new DeviceInfo(manufacturer, name, model), null);
    }
}
