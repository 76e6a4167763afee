/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps to one relative path, so
 * requests land under the base URL chosen in ApiClient. Each returns an unexecuted Call wrapping
 * ApiResponse around a typed payload. Most requests send either a HashMap, which Gson turns into a
 * JSON object, or a model class; GET lookups pass their map as query parameters. Headers such as
 * authorization are not declared here; the interceptor installed by ApiClient adds them to every
 * call. Nothing is sent until a caller executes or enqueues the returned Call.
 */
package network;

import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.authentication.RegisterToken;
import com.or.cafe_amazon.model.banner.BannerSection;
import com.or.cafe_amazon.model.banner.HomeButtonPromotion;
import com.or.cafe_amazon.model.blue_connect.BlueConnectInfo;
import com.or.cafe_amazon.model.blue_connect.Generate;
import com.or.cafe_amazon.model.coupon.Coupon;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.lucky_draw.LuckyDraw;
import com.or.cafe_amazon.model.lucky_draw.LuckyDrawInfo;
import com.or.cafe_amazon.model.order.AvailableTime;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.model.order.OrderDetail;
import com.or.cafe_amazon.model.order.OrderHistory;
import com.or.cafe_amazon.model.order.OrderVerify;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.model.payment.PaymentMethod;
import com.or.cafe_amazon.model.pdpa.PDPAPayload;
import com.or.cafe_amazon.model.product.Product;
import com.or.cafe_amazon.model.product.ProductListByStore;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import com.or.cafe_amazon.model.promotion.PromotionIssue;
import com.or.cafe_amazon.model.register.RequestRegister;
import com.or.cafe_amazon.model.stamp.Stamp;
import com.or.cafe_amazon.model.store.Store;

import app.upload.model.UploadImageProfile;

import auth.AppInfoResponse;
import be.CateringData;
import auth.CheckMobileNoResult;

import response.ApiResponse;

import request.OrderRequest;

import otp.OtpVerifyResult;

import retrofit2.Call;

import payment.CreditCardFormResult;

import cart.CartItem;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import response.StoreListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.MultipartBody;

public interface AppService {

    /**
     * Takes no parameters, so the user is identified only by the authorization header the
     * interceptor adds.
     */
    @GET("Api/v1/Account/UserInfo")
    Call<ApiResponse<UserInfo>> getUserInfo();

    /**
     * Gson writes each map entry as a JSON field under its own key. A null map makes Retrofit
     * throw before any request is sent.
     */
    @POST("Api/v1/Account/EnableNotification")
    Call<ApiResponse<Unit>> enableNotification(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Store/AddFavorite")
    Call<ApiResponse<Unit>> addStoreFavorite(
        @Body HashMap<String, Object> request
    );

    /**
     * Adding a product favourite posts a whole CartItem, while removing one through
     * Product/RemoveFavorite takes a plain map.
     */
    @POST("Api/v1/Product/AddFavorite")
    Call<ApiResponse<Unit>> addProductFavorite(
        @Body CartItem items
    );

    /**
     * Returns the same CateringData type that TokenDao caches and whose accessToken the header
     * interceptor reads.
     */
    @POST("Api/v1/Token/Refresh")
    Call<ApiResponse<CateringData>> refreshToken(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Store/RemoveFavorite")
    Call<ApiResponse<Unit>> removeStoreFavorite(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Delivery/Add")
    Call<ApiResponse<Unit>> addDeliveryAddress(
        @Body DeliveryAddress request
    );

    @POST("Api/v1/Delivery/Edit")
    Call<ApiResponse<Unit>> editDeliveryAddress(
        @Body DeliveryAddress request
    );

    @POST("Api/v1/Delivery/Delete")
    Call<ApiResponse<Unit>> deleteDeliveryAddress(
        @Body HashMap<String, Object> request
    );

    /**
     * The JSON array payload is read into a List of DeliveryAddress.
     */
    @GET("Api/v1/Delivery/List")
    Call<ApiResponse<List<DeliveryAddress>>> getDeliveryAddresses();

    /**
     * Every login variant here, Skip included, returns CateringData. The Register endpoints under
     * Authentication return RegisterToken instead.
     */
    @POST("Api/v1/Authentication/Login")
    Call<ApiResponse<CateringData>> login(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/LineLogin")
    Call<ApiResponse<CateringData>> loginWithLine(
            @Body HashMap<String, Object> request
    );

    /**
     * A GET with no body, so which account is deleted depends only on the request headers.
     */
    @GET("Api/v1/Authentication/DeleteAccount")
    Call<ApiResponse<String>> deleteAccount();

    @POST("Api/v1/Authentication/BlueCardLogin")
    Call<ApiResponse<CateringData>> loginWithBlueCard(
            @Body HashMap<String, Object> request
    );
    @POST("Api/v1/Authentication/Skip")
    Call<ApiResponse<CateringData>> skipLogin(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/RegisterLine")
    Call<ApiResponse<RegisterToken>> registerWithLine(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/Logout")
    Call<ApiResponse<Unit>> logout();

    @POST("Api/v1/Authentication/GoogleLogin")
    Call<ApiResponse<CateringData>> loginWithGoogle(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/FacebookLogin")
    Call<ApiResponse<CateringData>> loginWithFacebook(
            @Body HashMap<String, Object> request
    );

    /**
     * Register and RegisterPrecheck share the RequestRegister body and the CateringData response
     * type.
     */
    @POST("Api/v1/Account/Register")
    Call<ApiResponse<CateringData>> register(
        @Body RequestRegister request
    );

    @POST("Api/v1/Account/RegisterPrecheck")
    Call<ApiResponse<CateringData>> precheckRegister(
        @Body RequestRegister request
    );

    @POST("Api/v1/Authentication/RegisterGoogle")
    Call<ApiResponse<RegisterToken>> registerWithGoogle(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/RegisterFacebook")
    Call<ApiResponse<RegisterToken>> registerWithFacebook(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/RegisterBlueCard")
    Call<ApiResponse<RegisterToken>> registerWithBlueCard(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/LinkLine")
    Call<ApiResponse<Unit>> linkLine(
            @Body HashMap<String, Object> request
    );

    /**
     * Like logout, each unlink call posts no body and relies on the headers to pick the account.
     */
    @POST("Api/v1/Account/UnlinkedLine")
    Call<ApiResponse<Unit>> unlinkLine();

    @POST("Api/v1/Account/LinkFacebook")
    Call<ApiResponse<Unit>> linkFacebook(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/UnLinkedFacebook")
    Call<ApiResponse<Unit>> unlinkFacebook();

    @POST("Api/v1/Account/LinkBluecard")
    Call<ApiResponse<Unit>> linkBluecard(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/UnLinkedBluecard")
    Call<ApiResponse<Unit>> unlinkBluecard();

    /**
     * Typed as Object, so Gson yields a generic structure of maps, lists, strings, doubles or
     * booleans, whatever the payload holds.
     */
    @POST("Api/v1/Account/UpdateDeviceToken")
    Call<ApiResponse<Object>> updateDeviceToken(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/ChangeLanguage")
    Call<ApiResponse<Unit>> changeLanguage(
            @Body HashMap<String, Object> request
    );

    /**
     * Records that the user accepted the terms and conditions; the body holds "version".
     */
    @POST("Api/v1/Account/AcceptTermAndCondition")
    Call<ApiResponse<Unit>> checkVersion(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/LinkGoogle")
    Call<ApiResponse<Unit>> linkGoogle(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/UnlinkedGoogle")
    Call<ApiResponse<Unit>> unlinkGoogle();

    @POST("api/v1/Account/RemoveCreditCard")
    Call<ApiResponse<Unit>> removeCreditCard(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/EditProfile")
    Call<ApiResponse<Unit>> editProfile(
        @Body HashMap<String, Object> request
    );

    /**
     * The two OTP request calls and the two resend calls return ResultOTP, while both verify calls
     * return OtpVerifyResult.
     */
    @POST("Api/v1/SMS/RequestOTP")
    Call<ApiResponse<ResultOTP>> requestOtp(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/SMS/RequestOTPResetPassword")
    Call<ApiResponse<ResultOTP>> requestResetPasswordOtp(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/SMS/VerifyOTP")
    Call<ApiResponse<OtpVerifyResult>> verifyOtp(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/SMS/ResendOTP")
    Call<ApiResponse<ResultOTP>> resendOtp(
        @Body HashMap<String, Object> request
    );
    @POST("Api/v1/Account/UploadImageProfile")
    @Multipart
    Call<ApiResponse<UploadImageProfile>> uploadProfileImage(
            @Part MultipartBody.Part body
    );

    @POST("Api/v1/SMS/VerifyOTPResetPassword")
    Call<ApiResponse<OtpVerifyResult>> verifyResetPasswordOtp(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/SMS/ResendOTPResetPassword")
    Call<ApiResponse<ResultOTP>> resendResetPasswordOtp(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Account/ResetPassword")
    Call<ApiResponse<Unit>> resetPassword(
            @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Authentication/CheckMobileNo")
    Call<ApiResponse<CheckMobileNoResult>> checkMobileNo(
            @Body HashMap<String, Object> request
    );

    // Store
    @GET("Api/v1/Store/List")
    Call<ApiResponse<StoreListData>> getStores(
            @QueryMap HashMap<String, Object> request
    );

    @GET("Api/v1/Store/Detail")
    Call<ApiResponse<Store>> getStoreDetail(
            @QueryMap HashMap<String, Object> request
    );

    // Order
    @GET("Api/v1/Order/OrderCompleteHistory")
    Call<ApiResponse<List<OrderHistory>>> getCompletedOrders();

    /**
     * Pending and completed history both take no parameters and return OrderHistory lists.
     */
    @GET("Api/v1/Order/OrderPendingHistory")
    Call<ApiResponse<List<OrderHistory>>> getPendingOrders();

    @GET("Api/v1/Order/Detail")
    Call<ApiResponse<OrderDetail>> getOrderDetail(
        @QueryMap HashMap<String, Object> request
    );

    /**
     * Preverify, Verify, AvailableTimeList and Create2 all accept the same OrderRequest type, each
     * posted as a JSON body.
     */
    @POST("Api/v1/Order/Preverify")
    Call<ApiResponse<OrderVerify>> preverifyOrder(
        @Body OrderRequest request
    );

    @POST("Api/v1/Order/Verify")
    Call<ApiResponse<OrderVerify>> verifyOrder(
        @Body OrderRequest request
    );

    /**
     * Gson fills a concrete ArrayList here because the return type names that class.
     */
    @POST("Api/v1/Order/AvailableTimeList")
    Call<ApiResponse<ArrayList<AvailableTime>>> getAvailableTimes(
        @Body OrderRequest request
    );

    @POST("Api/v1/Order/Create2")
    Call<ApiResponse<Order>> createOrder(
        @Body OrderRequest request
    );

    @POST("Api/v1/Order/Cancel")
    Call<ApiResponse<Unit>> cancelOrder(
        @Body HashMap<String, Object> request
    );

    // stamp
    @GET("Api/v1/Stamp/MyStamp/Available")
    Call<ApiResponse<List<Stamp>>> getAvailableStamps();

    /**
     * Expired stamps come back as PromotionDetail items, the same type getStampInfo returns, while
     * available stamps use Stamp.
     */
    @GET("Api/v1/Stamp/MyStamp/Expire")
    Call<ApiResponse<List<PromotionDetail>>> getExpiredStamps();

    @POST("Api/v1/Stamp/Info")
    Call<ApiResponse<PromotionDetail>> getStampInfo(
        @Body HashMap<String, Object> request
    );

    // product
    @GET("Api/v1/Product/ProductList")
    Call<ApiResponse<ProductListByStore>> getProductList();

    /**
     * The unfiltered ProductList call also returns ProductListByStore; this variant adds query
     * parameters.
     */
    @GET("Api/v1/Product/ProductListByStore")
    Call<ApiResponse<ProductListByStore>> getProductListByStore(
        @QueryMap HashMap<String, Object> request
    );

    @GET("Api/v1/Product/ProductDetail")
    Call<ApiResponse<Product>> getProductDetail(
        @QueryMap HashMap<String, Object> request
    );

    @GET("Api/v1/Product/FavoriteList")
    Call<ApiResponse<List<Product>>> getFavoriteProducts();

    @POST("Api/v1/Product/RemoveFavorite")
    Call<ApiResponse<Unit>> removeProductFavorite(
        @Body HashMap<String, Object> request
    );

    /**
     * Editing a favourite posts a CartItem, matching the add call rather than the map-based
     * removal.
     */
    @POST("Api/v1/Product/EditFavorite")
    Call<ApiResponse<Unit>> editProductFavorite(
        @Body CartItem request
    );

    // promotion
    @POST("Api/v1/Promotion/Issues")
    Call<ApiResponse<PromotionIssue>> getPromotionIssues(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Promotion/Info")
    Call<ApiResponse<PromotionDetail>> getPromotionInfo(
        @Body HashMap<String, Object> request
    );

    /**
     * MyCoupon and SearchMyCoupon both post a map and return Coupon lists.
     */
    @POST("Api/v1/Promotion/MyCoupon")
    Call<ApiResponse<List<Coupon>>> getMyCoupons(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/Promotion/SearchMyCoupon")
    Call<ApiResponse<List<Coupon>>> searchMyCoupons(
            @Body HashMap<String, Object> request
    );

    // App Info
    @GET("Api/v1/App/AppInfo")
    Call<ApiResponse<AppInfoResponse>> getAppInfo();

    // PDPA
    @POST("Api/v1/PDPA/read")
    Call<ApiResponse<PDPAPayload>> readPdpa(
        @Body HashMap<String, Object> request
    );

    /**
     * Accept returns no typed payload, while read and payload return PDPAPayload.
     */
    @POST("Api/v1/PDPA/accept")
    Call<ApiResponse<Unit>> acceptPdpa(
        @Body HashMap<String, Object> request
    );

    @POST("Api/v1/PDPA/payload")
    Call<ApiResponse<PDPAPayload>> getPdpaPayload(
        @Body HashMap<String, Object> request
    );

    // Section
    @GET("Api/v1/Section/SectionList")
    Call<ApiResponse<List<BannerSection>>> getBannerSections();

    //Activity
    @POST("Api/v1/Activity/LuckyDraw")
    Call<ApiResponse<LuckyDraw>> getLuckyDraw(
            @Body HashMap<String, Object> request
    );

    /**
     * LuckyDraw and LuckyDrawInfo both post maps but return different payload types.
     */
    @POST("Api/v1/Activity/LuckyDrawInfo")
    Call<ApiResponse<LuckyDrawInfo>> getLuckyDrawInfo(
            @Body HashMap<String, Object> request
    );

    // Payment
    @GET("Api/v1/PaymentMethod/PaymentMethodList")
    Call<ApiResponse<List<PaymentMethod>>> getPaymentMethods(
        @QueryMap HashMap<String, Object> request
    );

    /**
     * Takes no parameters; the response type is CreditCardFormResult.
     */
    @GET("Api/v1/Payment/GetCreditCardFormUrl")
    Call<ApiResponse<CreditCardFormResult>> getCreditCardFormUrl();

    // BlueConnect
    @GET("Api/v1/BlueConnect/Info")
    Call<ApiResponse<BlueConnectInfo>> getBlueConnectInfo(
        @QueryMap HashMap<String, Object> request
    );

    /**
     * Info is a GET with query parameters, while Generate posts its map as a JSON body.
     */
    @POST("Api/v1/BlueConnect/Generate")
    Call<ApiResponse<Generate>> generateBlueConnect(
        @Body HashMap<String, Object> request
    );

    /**
     * Takes no parameters and returns a single HomeButtonPromotion, not a list.
     */
    @GET("Api/v1/Section/HomeButtonPromotion")
    Call<ApiResponse<HomeButtonPromotion>> getHomeButtonPromotion();
}
