// Stand-in for the com.androidnetworking (Fast Android Networking) library, which no registry serves.
// Written from its callers in this project (only the members they call); the HTTP work is OkHttp 3's.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request, sent when a getAs... method is called. A 2xx reply is parsed and handed to
 * onResponse; a non-2xx reply, a failed connection or a reply that does not parse goes to onError.
 * Both are called on the main thread.
 */
public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request mRequest;
    private final String mBadUrl;

    private ANRequest(Request request, String badUrl) {
        mRequest = request;
        mBadUrl = badUrl;
    }

    public static class Builder {
        private final String mMethod;
        private final HttpUrl.Builder mUrl;
        private final String mRawUrl;
        private final FormBody.Builder mForm = new FormBody.Builder();

        public Builder(String method, String url) {
            mMethod = method;
            mRawUrl = url;
            HttpUrl parsed = HttpUrl.parse(url);
            mUrl = parsed == null ? null : parsed.newBuilder();
        }

        /** A null value is left out, as Retrofit does with its fields. */
        public Builder addQueryParameter(String key, String value) {
            if (mUrl != null && value != null) {
                mUrl.addQueryParameter(key, value);
            }
            return this;
        }

        /** A null value is left out, as Retrofit does with its fields. */
        public Builder addBodyParameter(String key, String value) {
            if (value != null) {
                mForm.add(key, value);
            }
            return this;
        }

        public Builder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            if (mUrl == null) {
                return new ANRequest(null, mRawUrl);
            }
            Request.Builder request = new Request.Builder().url(mUrl.build());
            if (mMethod.equals("POST")) {
                request.post(mForm.build());
            }
            return new ANRequest(request.build(), null);
        }
    }

    private interface Reply {
        void parsed(String body) throws JSONException;

        void failed(ANError error);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(new Reply() {
            @Override
            public void parsed(String body) throws JSONException {
                JSONObject json = new JSONObject(body);
                onMain(() -> listener.onResponse(json));
            }

            @Override
            public void failed(ANError error) {
                onMain(() -> listener.onError(error));
            }
        });
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        send(new Reply() {
            @Override
            public void parsed(String body) throws JSONException {
                JSONArray json = new JSONArray(body);
                onMain(() -> listener.onResponse(json));
            }

            @Override
            public void failed(ANError error) {
                onMain(() -> listener.onError(error));
            }
        });
    }

    private void send(Reply reply) {
        if (mRequest == null) {
            reply.failed(new ANError("Bad URL: " + mBadUrl, null));
            return;
        }
        CLIENT.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.failed(new ANError(e.toString(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        reply.failed(new ANError("HTTP " + r.code() + ": " + body, null));
                        return;
                    }
                    reply.parsed(body);
                } catch (IOException | JSONException e) {
                    reply.failed(new ANError(e.toString(), e));
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
