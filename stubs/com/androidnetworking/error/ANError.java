// Stand-in for Fast Android Networking's ANError (library not served); only the members the copied code calls.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError() {}
}
