/*
 * One dish with its ids, name, picture, price, stock and intro text and images, next to
 * mBuyNumNow, the count chosen on this device. Public fields and Serializable let the whole object
 * be passed in an Intent or Bundle.
 */
package com.fenvilia.order.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品
 */
public class ProductChildItem implements Serializable {

    public int id;
    public int cate_id;
    public String pro_name;
    public String pics;
    public double price;
    /**
     * 库存
     */
    public int number;
    /**
     * 当前购买数量（本地）
     */
    public int mBuyNumNow;
    public String intro_text;
    public List<String> intro_img;

    public int getId() {
        return id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public int getmBuyNumNow() {
        return mBuyNumNow;
    }

    public String getIntro_text() {
        return intro_text;
    }

    public List<String> getIntro_img() {
        return intro_img;
    }
}
