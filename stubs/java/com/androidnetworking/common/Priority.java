// Stand-in for the com.androidnetworking (Fast Android Networking) library, which no registry serves.
// Written from its callers in this project (only the members they call); the HTTP work is OkHttp 3's.
package com.androidnetworking.common;

/** A request's priority as the callers state it. OkHttp's dispatcher runs requests in the order given. */
public enum Priority {
    HIGH
}
