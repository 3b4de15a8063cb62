/*
 * Declares the HTTP endpoints for member login, registration, SMS codes and points, train and
 * product lookups, payment, invoices, orders and carousel ads. RestfulService turns this interface
 * into live clients. Most endpoints are form-encoded POSTs taking a parameter map. createOrder
 * instead posts a prebuilt JSON RequestBody with explicit JSON content and accept headers. wxLogin
 * and getVersionUpdateInfo are GETs with query parameters, and getCarousel posts with no body.
 * Most return a Call of a response bean; executionPayment and getOrderListt return Call<String>,
 * and validateOrderLogin1 returns an Observable.
 */
package com.fenvilia.order.request;

import com.fenvilia.order.bean.BaseData;
import com.fenvilia.order.bean.Carousel;
import com.fenvilia.order.bean.CreateOrderBean;
import com.fenvilia.order.bean.DeliveryTimeBean;
import com.fenvilia.order.bean.GTUser;
import com.fenvilia.order.bean.HistryIntegral;
import com.fenvilia.order.bean.InvoiceInfo;
import com.fenvilia.order.bean.IsReconnectionBean;
import com.fenvilia.order.bean.MealDetailBean;
import com.fenvilia.order.bean.MemberIntegral;
import com.fenvilia.order.bean.PayTypeList;
import com.fenvilia.order.bean.ScannerBean;
import com.fenvilia.order.bean.TrainAllStation;
import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.bean.VersionUpdateInfo;
import com.fenvilia.order.bean.WXUserBean;
import com.fenvilia.order.bean.product.CurrCateProductBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths starting with "/" replace the base URL's path and keep only its host, while "sns/userinfo"
 * and "relation/loginAndRegister" are resolved relative to the base URL. validateOrderLogin and
 * validateOrderLogin1 hit the same login endpoint and differ only in Call versus Observable. The
 * Observable form works only through a client that has the RxJava2 call adapter. executionPayment
 * and getWechatApy also share one path with different result types, so the client used must have a
 * converter for String or for BaseData respectively.
 */
public interface RestfulServiceAPI {
    /**
     * 会员--登录
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/login")
    Call<UserCenterReg> validateOrderLogin(@FieldMap Map<String, String> params);

    /**
     * 会员--登录
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/login")
    Observable<UserCenterReg> validateOrderLogin1(@FieldMap Map<String, String> params);

    /**
     * 微信登录
     */
    @GET("sns/userinfo")
    Call<WXUserBean> wxLogin(@Query("access_token") String access_token, @Query("openid") String openid, @Query("lang") String lang);

    /**
     * 会员--微信登录
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/loginByWeChat")
    Call<UserCenterReg> loginByWeChat(@FieldMap Map<String, String> params);

    /**
     * 会员--绑定微信
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/bindWeChat")
    Call<BaseData> bindWechat(@FieldMap Map<String, String> params);

    /**
     * 会员--注册
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/register")
    Call<UserCenterReg> validateOrderLoginVerifyCode(@FieldMap Map<String, String> params);

    /**
     * 检查服务器是否有新的版本
     */
    @GET("/shopping/v3/getVersion")
    Call<VersionUpdateInfo> getVersionUpdateInfo(@Query("app_code") String appCode);

    /**
     * 会员--发送短信验证码
     */
    @FormUrlEncoded
    @POST("/shopping/v3/sms/send")
    Call<BaseData> userCenterSendCode(@FieldMap Map<String, String> params);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("/shopping/v3/checkSms")
    Call<BaseData> checkCode(@FieldMap Map<String, String> params);

    /**
     * 密码重置
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/resetPassword")
    Call<BaseData> changePwd(@FieldMap Map<String, String> params);

    /**
     * 手机号登录并注册
     */
    @FormUrlEncoded
    @POST("relation/loginAndRegister")
    Call<UserCenterReg> userCenterRegister(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 获取会员积分
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/getMemberPoints")
    Call<MemberIntegral> getMemberPoints(@FieldMap Map<String, String> params);

    /**
     * 获取会员积分历史记录
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/getMemberPointsHistoryList")
    Call<HistryIntegral> getPointsHistoryList(@FieldMap Map<String, String> params);

    /**
     * 获取车次车厢所属的所有产品
     */
    @FormUrlEncoded
    @POST("/shopping/v2/currCateProduct")
    Call<CurrCateProductBean> getCurrCateProduct(@FieldMap Map<String, String> params);

    /**
     * 获取所有车次
     */
    @FormUrlEncoded
    @POST("/shopping/v2/getTrainAllStation")
    Call<TrainAllStation> getTrainAllStation(@FieldMap Map<String, String> params);

    /**
     * 扫描二维码获取车次
     */
    @FormUrlEncoded
    @POST("/shopping/v3/getTrainnum")
    Call<ScannerBean> getTrainNum(@FieldMap Map<String, String> params);

    /**
     * 根据参数判断车次车厢是否可以预定或者配送
     */
    @FormUrlEncoded
    @POST("/shopping/v2/getIsReconnection")
    Call<IsReconnectionBean> isReconnection(@FieldMap Map<String, String> params);

    /**
     * 订单是否支付成功
     */
    @FormUrlEncoded
    @POST("/shopping/v2/executionPayment")
    Call<String> executionPayment(@FieldMap Map<String, String> params);

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("/shopping/v2/sjOrderList")
    Call<String> getOrderListt(@FieldMap Map<String, String> params);

    /**
     * 微信支付的时候校验
     */
    @FormUrlEncoded
    @POST("/shopping/v2/executionPayment")
    Call<BaseData> getWechatApy(@FieldMap Map<String, String> params);

    /**
     * 获取支付方式
     */
    @FormUrlEncoded
    @POST("/shopping/v2/getPaymentMethod")
    Call<PayTypeList> getPayType(@FieldMap Map<String, String> params);

    /**
     * 获取可选发票抬头
     */
    @FormUrlEncoded
    @POST("/shopping/v3/getInvInfo")
    Call<InvoiceInfo> getInvoiceInfo(@FieldMap Map<String, String> params);

    /**
     * 添加发票抬头
     */
    @FormUrlEncoded
    @POST("/shopping/v3/invEli")
    Call<BaseData> getAddInvoiceTitle(@FieldMap Map<String, String> params);

    /**
     * 获取车厢配送时间
     */
    @FormUrlEncoded
    @POST("/shopping/v2/getDeliveryTime")
    Call<DeliveryTimeBean> getDeliveryTime(@FieldMap Map<String, String> params);

    /**
     * 创建订单
     */
    @Headers(
            {"Content-Type: application/json",
                    "Accept: application/json"}
    )
    @POST("/shopping/v2/createSjOrder")
    Call<CreateOrderBean> createOrder(@Body RequestBody body);

    /**
     * 获取广铁的userid
     */
    @FormUrlEncoded
    @POST("/guangtie/v2/getUserId")
    Call<GTUser> getUserId(@FieldMap Map<String, String> params);

    /**
     * 会员催单
     */
    @FormUrlEncoded
    @POST("/shopping/v2/urgeOrder")
    Call<BaseData> memberReminder(@FieldMap Map<String, String> params);

    /**
     * 会员签到
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/signIn")
    Call<BaseData> memberSignIn(@FieldMap Map<String, String> params);

    /**
     * 广告轮播
     */
    @POST("/guangtie/v2/carousel")
    Call<Carousel> getCarousel();

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("/shopping/v3/member/logout")
    Call<BaseData> loginOut(@FieldMap Map<String, String> params);

    /**
     * 发送邮件
     */
    @FormUrlEncoded
    @POST("/shopping/v3/sendEmail")
    Call<BaseData> getReSendEmail(@FieldMap Map<String, String> params);

    /**
     * 得到当前订单详情
     */
    @FormUrlEncoded
    @POST("/shopping/v2/sjOrderDetail")
    Call<MealDetailBean> getOrderDetail(@FieldMap Map<String, String> params);
}
