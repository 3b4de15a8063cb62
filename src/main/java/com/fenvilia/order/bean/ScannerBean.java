/*
 * Wraps a scan response whose data holds a train number, a link, a cid and start and end times;
 * cid starts as "A".
 */
package com.fenvilia.order.bean;

import java.io.Serializable;

public class ScannerBean extends BaseData {

    public TrainInfo data;


    public class TrainInfo implements Serializable {
        /**
         * train : 7332
         * cid : A
         * start_time : 13:54
         * end_time : 15:26
         */

        public String train;
        public String d_link;
        public String cid ="A";
        public String start_time;
        public String end_time;


    }
}
