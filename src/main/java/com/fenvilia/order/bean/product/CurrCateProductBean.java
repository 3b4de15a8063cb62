/*
 * Maps a response whose data holds one image string and a list of ProductItem entries.
 */
package com.fenvilia.order.bean.product;

import com.fenvilia.order.bean.BaseData;

import java.io.Serializable;
import java.util.List;

public class CurrCateProductBean  extends BaseData {


    public DataBean data;

    public static class DataBean implements Serializable{

        public String img;
        public List<ProductItem> product;

    }
}
