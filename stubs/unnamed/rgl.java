// Stand-in for Fast Android Networking's StringRequestListener under its obfuscated name (library not
// served); a(ANError) is onError.
package unnamed;

import com.androidnetworking.error.ANError;

public interface rgl {
    void onResponse(String response);

    void a(ANError anError);
}
