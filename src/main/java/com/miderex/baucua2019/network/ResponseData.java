/*
 * Gson reads a server reply into this: an integer status code plus the round's Data.
 */
package com.miderex.baucua2019.network;

import com.google.gson.annotations.SerializedName;

public class ResponseData {

    @SerializedName("status")
    public int status;

    @SerializedName("data")
    public Data data;
}
