/*
 * Response for the points history: the result code and message come from BaseData, and data holds
 * one record per points change with its time, remark, type and amount.
 */
package com.fenvilia.order.bean;

import java.util.List;

/**
 * 积分历史记录
 * data : [{"create_time":"2018-12-12 12:12:12","remark":"签到","type":1,"points":10}]
 */
public class HistryIntegral extends BaseData {

    private List<DataBean> data;

    /**
     * Returns the data array under the name getList, not getData as in the other responses.
     */
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String remark;
        /**
         * 1 为增加积分，其他为扣减
         */
        private int type;
        private int points;

        public String getCreate_time() {
            return create_time;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }

        public int getPoints() {
            return points;
        }
    }
}
