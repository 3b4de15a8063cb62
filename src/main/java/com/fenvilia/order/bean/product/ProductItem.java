/*
 * A category with its cate_name and its dishes in child; serializing it serializes every child
 * too.
 */
package com.fenvilia.order.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品分类及其下的菜品
 */
public class ProductItem implements Serializable {

    public int id;
    public String cate_name;
    public List<ProductChildItem> child;
}
