/*
 * Turns a JSON string into a ResponseData object using a Gson instance with default settings.
 */
package com.miderex.baucua2019.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PaserData {

    public Gson gson;

    /**
     * Builds a new object and a new Gson on each call instead of reusing one.
     */
    public static PaserData getInstance() {
        return new PaserData().init();
    }

    private PaserData init(){
        gson = new GsonBuilder().create();
        return this;
    }

    public ResponseData paserData(String jsonString){
        // Null input returns null without reaching Gson, while malformed JSON makes Gson throw.
        if(jsonString != null){
            return gson.fromJson(jsonString, ResponseData.class);
        }
        return null;
    }
}
