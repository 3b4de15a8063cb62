/*
 * Holds a status code and message from a response; isSucceed is true only when StringUtil.equals
 * matches "ok" against error_code.
 */
package com.fenvilia.order.bean;

import com.fenvilia.order.util.StringUtil;

public class ConverterBean {

    /**
     * error_code : ok
     * msg : 有号！
     */

    public String error_code;
    public String msg;


    public boolean isSucceed() {
          if (StringUtil.equals("ok",error_code)){
            return true;
          }else {
              return false;
          }
    }

}
