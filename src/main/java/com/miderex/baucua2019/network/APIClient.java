/*
 * Sends JSON requests to one fixed server URL through the app's shared Volley queue and reports
 * each outcome to an APIClientListener. Each of the four verb methods passes its HTTP method to
 * volleyJsonRequest. That method builds the success and error callbacks and hands them to
 * jsonRequest, which turns GET parameters into a query string, sets a 30-second timeout and
 * enqueues the request via MyApplication. A reply counts as success only when its body's "status"
 * field equals SUCCESS_CODE, and every other outcome reaches onError, sometimes with null.
 */
package com.miderex.baucua2019.network;

import android.os.AsyncTask;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.miderex.baucua2019.service.MyApplication;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class APIClient {

    /**
     * Compared with the "status" field inside the JSON body, not with the HTTP status code of the
     * reply.
     */
    public int SUCCESS_CODE = 200;

    public String URL = "https://game-server.example/response_bau_cua.php";

    /**
     * Created lazily by sharedInstance and then reused for every call.
     */
    public static APIClient mInstance = null;
    public String TAG = APIClient.class.getSimpleName();

    /**
     * Define how to use APIClient
     * @return APIClient
     */
    public static APIClient sharedInstance() {
        // The first call creates the instance, and later calls return that same object.
        if(mInstance == null){
            mInstance = new APIClient();
        }
        return mInstance.init();
    }

    private APIClient init(){
        return this;
    }

    /**
     * The object's keys and values become the URL query string in jsonRequest.
     */
    public void getRequest(final JSONObject object, APIClientListener listener){
        volleyJsonRequest(Request.Method.GET, object, listener);
    }

    /**
     * For non-GET methods the object goes to JsonObjectRequest unchanged and the URL carries no
     * query string.
     */
    public void postRequest(final JSONObject object, APIClientListener listener){
        volleyJsonRequest(Request.Method.POST, object, listener);
    }

    public void putRequest(final JSONObject object, APIClientListener listener){
        volleyJsonRequest(Request.Method.PUT, object, listener);
    }

    public void deleteRequest(final JSONObject object, APIClientListener listener){
        volleyJsonRequest(Request.Method.DELETE, object, listener);
    }

    /**
     * Json method request with Async Task and Volley Library
     * @param method int
     * @param object JSONObject
     * @param listener A listener that send callback to Activity/Fragment to process data flow
     */
    public void volleyJsonRequest(final int method, final JSONObject object, final APIClientListener listener){
        // The background task only builds the callbacks and enqueues the request, returning null
        // at once, so the reply arrives later through the Volley callbacks rather than through the
        // task result.
        AsyncTask<JsonObject, Void, JSONObject> request = new AsyncTask<JsonObject, Void, JSONObject>() {

            @Override
            protected JSONObject doInBackground(JsonObject... jsonObjects) {
                Response.Listener<JSONObject> responseListener = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject jsonResponse = null;
                        try {
                            // A null response fails this test and takes the else branch.
                            if (response instanceof JSONObject) {
                                jsonResponse = response;

                                // getInt throws JSONException when "status" is missing or not a
                                // number, and the catch below then passes the response to onError;
                                // for example {"status":200} reaches onSuccess and {"status":500}
                                // reaches onError.
                                if (jsonResponse.getInt("status") == SUCCESS_CODE) {
                                    listener.onSuccess(response);
                                } else {
                                    listener.onError(jsonResponse);
                                }
                            } else {
                                // Listeners receive an object whose only key is error_common, set
                                // to true.
                                jsonResponse = new JSONObject();
                                try {
                                    jsonResponse.put("error_common", true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                listener.onError(jsonResponse);
                            }
                        } catch (JSONException e) {
                            listener.onError(jsonResponse);
                        }
                    }
                };
                Response.ErrorListener responseErrorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts, connection failures and HTTP error statuses all arrive here,
                        // so listeners must handle a null argument.
                        listener.onError(null);
                    }
                };
                jsonRequest(method, object, responseListener, responseErrorListener, TAG);
                return null;
            }
        };
        request.execute();
    }

    /**
     * Json request to use with Volley Library
     * @param method int
     * @param json JSONObject
     * @param listener Response.Listener<JSONObject>
     * @param errorListener Response.ErrorListener
     * @param tag String
     */
    private void jsonRequest(int method, JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String tag){
        // Starts from the fixed URL, and only GET requests append parameters to it.
        String url = URL;
        if (method == Request.Method.GET) {
            StringBuilder strBuilder = new StringBuilder();
            Iterator<String> iterator = json.keys();
            // Each key and value is URL-encoded as UTF-8 and followed by '&', and pairs whose
            // value cannot be read are skipped; for example {"a":"1","b":"x y"} builds
            // "a=1&b=x+y&".
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    strBuilder.append(URLEncoder.encode(key, "utf-8"))
                            .append('=')
                            .append(URLEncoder.encode(json.getString(key), "utf-8"))
                            .append('&');
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The trailing '&' is cut, so the example gives URL + "?a=1&b=x+y", while an empty
            // object leaves the URL without '?'.
            if (!strBuilder.toString().isEmpty()) {
                url = URL + "?" + strBuilder.toString().substring(0, strBuilder.toString().length() - 1);
            }
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(method, url, json, listener, errorListener);
        // Sets a 30000 ms initial timeout and keeps Volley's default retry count and backoff
        // multiplier.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets queued requests be cancelled as a group, and MyApplication substitutes its
        // own tag when this one is empty.
        MyApplication.getInstance().addToRequestQueue(jsObjRequest, tag);
    }

}
