// Stand-in for the com.androidnetworking (Fast Android Networking) library, which no registry serves.
// Written from its callers in this project (only the members they call); the HTTP work is OkHttp 3's.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** Called on the main thread with the parsed reply, or with the error. */
public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
