// Stand-in for Fast Android Networking's ANError (library not served); only the members the copied code calls.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError() {}

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }

    /** The error detail (getErrorDetail in the library). */
    public String d() {
        return getMessage();
    }
}
