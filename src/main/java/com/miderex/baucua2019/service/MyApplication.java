/*
 * Application subclass that keeps a static handle to itself, installs a TLS socket factory for
 * HttpsURLConnection at startup, and owns the single Volley request queue that APIClient submits
 * to. The queue is created on first use and started immediately, so callers can add requests at
 * any point after onCreate has run.
 */
package com.miderex.baucua2019.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MyApplication extends Application implements Foreground.ListenerForeground {

    public static final String TAG = MyApplication.class.getSimpleName();

    public RequestQueue mRequestQueue;

    public static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object, since before onCreate it returns
        // null.
        mInstance = this;

        Foreground.init(this).addListener(this);
        handleSSLHandshake();

    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @SuppressLint("TrulyRandom")
    public static void handleSSLHandshake() {
        // If creating the context fails, the exception is dropped and the previous default factory
        // stays in place.
        try {
            // default trust managers: server certificates are verified
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults, and the
            // factory then applies to every HttpsURLConnection opened afterwards, including those
            // HurlStack opens.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // 1048576 bytes is 1 MiB of response cache in the app's cache directory.
            DiskBasedCache cache = new DiskBasedCache(getCacheDir(), 1048576);
            BasicNetwork network = new BasicNetwork(new HurlStack());
            mRequestQueue = new RequestQueue(cache, network);
            // start() launches the cache and network dispatcher threads, and without it added
            // requests would never run.
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        //set the default tag
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so every queued request carries a tag usable with
        // cancelAll.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    @Override
    public void onBecameForeground(Activity activity) {

    }

    @Override
    public void onBecameBackground() {

    }
}
