/*
 * Declares three string constants; interface fields are implicitly public, static and final.
 */
package com.fenvilia.order.config;

public interface Keys {


    String WX_APP_ID = "YOUR_WX_APP_ID";
    String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    String SSA_ID = "YOUR_SSA_ID";


}
