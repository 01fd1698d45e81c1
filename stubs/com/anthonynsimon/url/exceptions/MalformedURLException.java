// Stand-in for jurl's com.anthonynsimon.url.exceptions.MalformedURLException (jurl is not served): a URL that cannot be parsed.
package com.anthonynsimon.url.exceptions;

public class MalformedURLException extends Exception {
    public MalformedURLException(String message) {
        super(message);
    }

    public MalformedURLException(String message, Throwable cause) {
        super(message, cause);
    }
}
