// Stand-in for the com.androidnetworking (Fast Android Networking) library, which no registry serves.
// Written from its callers in this project (only the members they call); the HTTP work is OkHttp 3's.
package com.androidnetworking.error;

/**
 * Why a request gave no reply to parse: for a non-2xx reply the message reads
 * "HTTP <code>: <body>"; otherwise the cause is the connection or parse failure.
 */
public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
