/*
 * Serializable value holder for an order summary: price figures as doubles, item and purchase
 * counts as ints, a DataAddress and a coupon string. Each field has only a plain getter and
 * setter, so nothing here computes or checks totals, and values are stored exactly as given.
 */
package com.syronia.ywdf.mvp.model.buy;

import com.syronia.ywdf.mvp.model.address.DataAddress;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default is computed from the class shape; adding,
 * removing or retyping a field means instances serialized before the change will no longer
 * deserialize.
 */
public class BaseInfo implements Serializable{
    /**
     * Primitive numbers default to 0 and 0.0 rather than null, so an unset figure can't be told
     * apart from a real zero.
     */
    private double total_price;
    private double actual_price;
    private double preferential_price;
    private double increase_price;
    private int goods_count;
    private double spec_weight_total;
    private int buy_count;
    /**
     * address is the only reference-typed object field here and stays null when unset, so callers
     * must check it before reading from it.
     */
    private DataAddress address;
    private String best_coupon;

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getActual_price() {
        return actual_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    public double getPreferential_price() {
        return preferential_price;
    }

    public void setPreferential_price(double preferential_price) {
        this.preferential_price = preferential_price;
    }

    public double getIncrease_price() {
        return increase_price;
    }

    public void setIncrease_price(double increase_price) {
        this.increase_price = increase_price;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public double getSpec_weight_total() {
        return spec_weight_total;
    }

    public void setSpec_weight_total(double spec_weight_total) {
        this.spec_weight_total = spec_weight_total;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public DataAddress getAddress() {
        return address;
    }

    public void setAddress(DataAddress address) {
        this.address = address;
    }

    public String getBest_coupon() {
        return best_coupon;
    }

    public void setBest_coupon(String best_coupon) {
        this.best_coupon = best_coupon;
    }
}
