/*
 * Plain holder carried by the product LiveData. It pairs the cart's item list with the single
 * product clicked in the home list, so the list and detail screens share both. The setters store
 * the given references directly.
 */
package com.fenvilia.order.module.livedata;

import com.fenvilia.order.bean.product.ProductChildItem;

import java.util.ArrayList;

/**
 * 用来在列表页和液界面进行数据绑定
 */
public class ProductBindData {
    /**
     * 购物车商品数据
     */
    private ArrayList<ProductChildItem> productList;

    /**
     * 首页商品列表点击的商品
     */
    private ProductChildItem product;

    public ArrayList<ProductChildItem> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<ProductChildItem> productList) {
        this.productList = productList;
    }

    public ProductChildItem getProduct() {
        return product;
    }

    public void setProduct(ProductChildItem product) {
        this.product = product;
    }
}
