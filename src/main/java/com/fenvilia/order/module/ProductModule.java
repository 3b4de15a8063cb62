/*
 * Static helpers for cart and product-list items, which are matched by id. They check membership
 * (syncing buy counts), remove items, merge cart items back into the flattened product list, build
 * the one-order request body, and map numeric order statuses to display text.
 */
package com.fenvilia.order.module;

import com.fenvilia.order.bean.product.ProductChildItem;
import com.fenvilia.order.bean.product.ProductItem;
import com.fenvilia.order.bean.requestbean.RequestOrder;
import com.fenvilia.order.bean.requestbean.RequestOrderChild;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 对菜品的处理
 */
public class ProductModule {

    /**
     * 判断该list集合中是否有该id产品
     */
    public static boolean isContain(ArrayList<ProductChildItem> list, ProductChildItem item) {
        // A null list or null item counts as not contained instead of throwing.
        if (list == null || item == null) {
            return false;
        }
        Iterator<ProductChildItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            ProductChildItem next = iterator.next();
            // On a match, the list entry takes the item's buy count, so this check also changes
            // the list. For example, a cart entry with id 7 and count 1, checked against an item
            // with id 7 and count 3, is left at 3 and the method returns true.
            if (next.id == item.id) {
                next.mBuyNumNow = item.mBuyNumNow;
                return true;
            }
        }
        return false;
    }

    /**
     * 删除集合中的该产品（目前不存在多个）
     */
    public static void removeProduct(ArrayList<ProductChildItem> list, ProductChildItem item) {
        if (list == null || item == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            int id = list.get(i).getId();
            if (id == item.getId()) {
                // Only the first entry with a matching id is removed. Returning right away means
                // the loop never continues over indexes shifted by the removal.
                list.remove(i);
                return;
            }
        }
    }

    /**
     * 当从产品列表页面跳转到购物车页面时，数据会发生改变的（点击了加减按钮）
     * 对从产品列表页面获取到的数据重新进行赋值购物车那边的数据
     */
    public static List<ProductChildItem> changeProductOfCart(List<ProductItem> listData, ArrayList<ProductChildItem> cartList) {
        List<ProductChildItem> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // Flattens each category's child products into one list, keeping category order.
            list.addAll(listData.get(i).child);
        }
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (ProductChildItem child : cartList) {
                    int productId = list.get(i).getId();
                    int cartProductId = child.getId();
                    if (productId == cartProductId) {
                        // The product entry is replaced by the cart's own object, so the returned
                        // list shares instances with cartList and carries the cart's buy counts.
                        // If cartList holds the same id twice, the last one wins.
                        list.set(i, child);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 将数据绑定成所请求的json数据格式
     */
    public static List<RequestOrder> getOrderData(double totalPrice, ArrayList<ProductChildItem> mCartList) {
        // Builds one request child per cart item, copying its buy count, id, name and price.
        // totalPrice is used as given and is not recomputed from these items.
        List<RequestOrderChild> listOrder = new ArrayList<>();
        for (int i = 0; i < mCartList.size(); i++) {
            RequestOrderChild order = new RequestOrderChild();
            order.setNum(mCartList.get(i).getmBuyNumNow());
            order.setPro_id(mCartList.get(i).getId());
            order.setPro_name(mCartList.get(i).getPro_name());
            order.setPrice(mCartList.get(i).getPrice());
            listOrder.add(order);
        }
        RequestOrder order = new RequestOrder();
        order.setTotalprice(totalPrice);
        order.setChild(listOrder);
        List<RequestOrder> orderData = new ArrayList<>();
        // The single order is wrapped in a list, so the request always holds exactly one order.
        orderData.add(order);
        return orderData;
    }

    /**
     * Maps order status codes -1 and 0 to 5 to labels. Codes not listed fall to the default branch
     * and get empty text.
     */
    public static String getOrderStatus(int status) {
        String statusStr = "";
        switch (status) {
            case -1:
                statusStr = "已作废";
                break;
            case 0:
                statusStr = "待付款";
                break;
            case 1:
                // Status 1 gets no label, the same result as the default branch.
                statusStr = "";
                break;
            case 2:
                statusStr = "待收货";
                break;
            case 3:
                statusStr = "已完成";
                break;
            case 4:
                statusStr = "已取消";
                break;
            case 5:
                statusStr = "已关闭";
                break;
            default:
                statusStr = "";
                break;
        }
        return statusStr;
    }
}
