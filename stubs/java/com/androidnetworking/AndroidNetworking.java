// Stand-in for the com.androidnetworking (Fast Android Networking) library, which no registry serves.
// Written from its callers in this project (only the members they call); the HTTP work is OkHttp 3's.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/** Starts a request builder for a URL. */
public class AndroidNetworking {

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    /** The body parameters go as a form-urlencoded body. */
    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }
}
