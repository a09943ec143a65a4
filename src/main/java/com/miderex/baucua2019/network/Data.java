/*
 * Holds one block of game values read from JSON by Gson, which fills the public fields by
 * reflection using the @SerializedName keys rather than through the setters. Keys absent from the
 * JSON leave their field at 0 or false. The getters and setters give plain access to the same
 * fields.
 */
package com.miderex.baucua2019.network;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The JSON key is is_avoid while the accessors are isAvoid and setAvoid, so renaming the field
     * keeps the key but changing the annotation does not.
     */
    @SerializedName("is_avoid")
    public boolean isAvoid;

    /**
     * Read as a JSON integer, so a value with a fraction or beyond int range makes parsing fail.
     */
    @SerializedName("end_time")
    public int endTime;

    @SerializedName("is_open")
    public boolean isOpen;

    @SerializedName("nai")
    public int nai;

    @SerializedName("bau")
    public int bau;

    @SerializedName("tom")
    public int tom;

    @SerializedName("ca")
    public int ca;

    @SerializedName("ga")
    public int ga;

    @SerializedName("cua")
    public int cua;

    @SerializedName("add")
    public int add;

    @SerializedName("ex")
    public int ex;

    public int getAdd() {
        return add;
    }

    public int getBau() {
        return bau;
    }

    public int getCa() {
        return ca;
    }

    public int getCua() {
        return cua;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getEx() {
        return ex;
    }

    public int getGa() {
        return ga;
    }

    public int getNai() {
        return nai;
    }

    public int getTom() {
        return tom;
    }

    public void setAdd(int add) {
        this.add = add;
    }

    public void setBau(int bau) {
        this.bau = bau;
    }

    public void setCa(int ca) {
        this.ca = ca;
    }

    public void setCua(int cua) {
        this.cua = cua;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public void setGa(int ga) {
        this.ga = ga;
    }

    public void setNai(int nai) {
        this.nai = nai;
    }

    public void setTom(int tom) {
        this.tom = tom;
    }

    public boolean isAvoid() {
        return isAvoid;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setAvoid(boolean avoid) {
        isAvoid = avoid;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
