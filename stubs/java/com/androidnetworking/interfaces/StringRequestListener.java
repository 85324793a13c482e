// Stand-in for Fast Android Networking's StringRequestListener (the library is not served here).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Receives a request's answer as text, or its failure, on the main thread. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
