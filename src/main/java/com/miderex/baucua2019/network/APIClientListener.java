/*
 * Receives APIClient results: onSuccess gets bodies whose status matched, and onError gets
 * everything else, possibly null.
 */
package com.miderex.baucua2019.network;

import org.json.JSONObject;

public interface APIClientListener {

    void onSuccess(JSONObject response);
    void onError(JSONObject response);
}
