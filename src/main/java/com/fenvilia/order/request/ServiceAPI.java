/*
 * Collects the request addresses the app uses as static string constants: two full host roots and
 * many relative paths, most under a shopping prefix split into a v3 group and a v2 group. No
 * method builds a request here; other code reads these fields and joins them, so a change to a
 * path takes effect wherever the field is referenced.
 */
package com.fenvilia.order.request;

public class ServiceAPI {
  /**
   * Unlike the paths, the two host roots are not final, so code elsewhere can reassign them at
   * runtime and every later read sees the new host.
   */
  public static String DINNER_ROOT_URL = "https://v3i.minicart.cn";
  public static String WX_ROOT_URL = "https://api.weixin.qq.com/";
  /**
   * This prefix ends in a slash and the register path below starts without one, so prefix plus
   * path gives a single separator: /gt-user-center/relation/loginAndRegister.
   */
  public static final String ROOT_URL_USER_CENTER="/gt-user-center/";

  public static final String USER_CENTER_REGISTER_URL="relation/loginAndRegister";

  /**用户发送短信验证码:/shopping/v3/sms/send*/
  public static final String USER_CENTER_SENDCODE_URL="/shopping/v3/sms/send";
  /**验证短信验证码：/shopping/v3/checkSms*/
  public static final String USER_CENTER_CHECKSMS_URL="/shopping/v3/checkSms";
  /**微信登录：/shopping/v3/member/loginByWeChat*/
  public static final String USER_WECHAT_LOGIN_URL = "/shopping/v3/member/loginByWeChat";
  /**验证码注册：/shopping/v3/member/register*/
  public static final String VALIDATE_ORDER_LOGIN_VERIFY_CODE_URL="/shopping/v3/member/register";
  /**登录：/shopping/v3/member/login*/
  public static final String VALIDATE_ORDER_LOGIN__URL ="/shopping/v3/member/login";
  /**退出登录：/shopping/v3/member/logout*/
  public static final String USER_LOGIN_OUT_URL = "/shopping/v3/member/logout";
  /**修改登录密码：/shopping/v3/member/resetPassword*/
  public static final String USER_CHANGE_PWD_URL="/shopping/v3/member/resetPassword";
  /**绑定微信：/shopping/v3/member/bindWeChat*/
  public static final String BIND_WECHAT = "/shopping/v3/member/bindWeChat";

  /**
   * Relative to the WeChat root above, which already ends in a slash, so this path starts without
   * one.
   */
  public static final String WX_LOGIN = "sns/userinfo";//微信基础信息

  //我的积分
  public static final String getMemberPoints = "/shopping/v3/member/getMemberPoints";
  //积分规则
  public static final String WEB_INTEGRAL_RULE = "/html/memberPointsRule.html";
  //积分历史
  public static final String getMemberPointsHistoryList = "/shopping/v3/member/getMemberPointsHistoryList";
  //签到
  public static final String memberSignIn = "/shopping/v3/member/signIn";


  /**
   * Uses a different prefix and version segment from the shopping paths, as does the user id
   * lookup further down.
   */
  public static final String GET_CAROUSEL= "/guangtie/v2/carousel";//获取焦点图

  public static final String VERSION_UPDATE = "/shopping/v3/getVersion";//版本更新数据
  //获取发票抬头 /shopping/v3/invEli
  public static final String GET_ADD_INVOICE_TITLE = "/shopping/v3/invEli";
  // 获取发票信息 /shopping/v3/getInvInfo
  public static final String GET_INVOICE_INFO = "/shopping/v3/getInvInfo";
  // 重发邮箱 /shopping/v3/sendEmail
  public static final String GET_RESEND_EMAIL = "/shopping/v3/sendEmail";
  public static final String GET_TRAIN_NUM = "/shopping/v3/getTrainnum";//模糊匹配车次数据
  /**
   * From here on the order and payment paths sit under the v2 segment, while the account, points
   * and invoice paths above use v3.
   */
  public static final String IS_RECONNECTION="/shopping/v2/getIsReconnection";
  public static final String GET_PAY_TYPE="/shopping/v2/getPaymentMethod";//支付方式
  public static final String GET_DELIVERY_TIME = "/shopping/v2/getDeliveryTime";//获取配送时间
  public static final String CREATE_ORDER = "/shopping/v2/createSjOrder";//创建订单
  public static final String GET_ORDER_DETAIL = "/shopping/v2/sjOrderDetail";
  public static final String EXECUTION_PAYMENT_ORDER = "/shopping/v2/executionPayment";//支付
  public static final String GET_ORDER_LISTT = "/shopping/v2/sjOrderList";//订单列表
  public static final String POST_REMINDER = "/shopping/v2/urgeOrder";//催单
  public static final String GET_USER_ID = "/guangtie/v2/getUserId";//获取用户id
  public static final String GET_TRAIN_ALL_STATION = "/shopping/v2/getTrainAllStation";//送货地址


}
