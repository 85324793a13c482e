// Stand-in for Fast Android Networking's ANError (the library is not served here).
package com.androidnetworking.error;

/** A request that failed: no connection, or an answer outside 2xx (its status in the message). */
public class ANError extends Exception {
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
