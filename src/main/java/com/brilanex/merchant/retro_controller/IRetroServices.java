/*
 * Declares the Retrofit endpoints the merchant app calls, each returning a Call that must be
 * executed or enqueued before anything is sent. Most bodies are the wrappers from the request
 * package, and most replies come back as a BaseResponse around a typed payload. Relative paths
 * resolve against the base URL of the Retrofit instance built from this interface.
 * RetroInterceptor, when installed on that instance's OkHttp client, adds the auth and app headers
 * to each call.
 */
package com.brilanex.merchant.retro_controller;

import com.brilanex.merchant.models.GalleryImage;
import com.brilanex.merchant.models.LocalityResponse;
import com.brilanex.merchant.models.Message;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.RestaurantReview;
import com.brilanex.merchant.models.location.PlaceDetailResponse;
import com.brilanex.merchant.models.location.RootLocation;
import com.brilanex.merchant.models.request.ConfirmOrderRequest;
import com.brilanex.merchant.models.request.CreateCommentRequest;
import com.brilanex.merchant.models.request.EarningRequest;
import com.brilanex.merchant.models.request.ForgotPasswordRequest;
import com.brilanex.merchant.models.request.GetOrderRequest;
import com.brilanex.merchant.models.request.GetProfileRequest;
import com.brilanex.merchant.models.request.GetReviewsRequest;
import com.brilanex.merchant.models.request.GetStateTaxRequest;
import com.brilanex.merchant.models.request.LocalityRequest;
import com.brilanex.merchant.models.request.LoginRequest;
import com.brilanex.merchant.models.request.LogoutRequest;
import com.brilanex.merchant.models.request.NoOfHitsRequest;
import com.brilanex.merchant.models.request.RegisterDeviceRequest;
import com.brilanex.merchant.models.request.RegisterRequest;
import com.brilanex.merchant.models.request.RemoveGalleryImageRequest;
import com.brilanex.merchant.models.request.ResetPasswordRequest;
import com.brilanex.merchant.models.request.UpdateOrderRequest;
import com.brilanex.merchant.models.request.UpdateProfileRequest;
import com.brilanex.merchant.models.response.BaseResponse;
import com.brilanex.merchant.models.response.CityListResponse;
import com.brilanex.merchant.models.response.CuisineListResponse;
import com.brilanex.merchant.models.response.ForgotPasswordResponse;
import com.brilanex.merchant.models.response.GetAllCitiesResponse;
import com.brilanex.merchant.models.response.GetEarningResponse;
import com.brilanex.merchant.models.response.GetOrderApiResponse;
import com.brilanex.merchant.models.response.MostOrderedCategoryResponse;
import com.brilanex.merchant.models.response.MostOrderedDishResponse;
import com.brilanex.merchant.models.response.OrderStatusResponse;
import com.brilanex.merchant.models.response.PayoutResponse;
import com.brilanex.merchant.models.response.RestaurantAnalyticsResponse;
import com.brilanex.merchant.models.response.StateTaxResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface IRetroServices {

    /**
     * Path strings are sent exactly as written, so spellings such as merchent and gallary must
     * stay matched to the server routes.
     */
    @POST("merchentregister")
    Call<BaseResponse<Message>> registerApi(@Body RegisterRequest request);

    /**
     * Login replies with a Restaurant. RetroInterceptor takes its bearer token from the static
     * Restaurant.restaurant, so later calls carry a token only after that static has been filled.
     */
    @POST("merchentlogin")
    Call<BaseResponse<Restaurant>> loginApi(@Body LoginRequest loginRequest);

    @POST("merchentforgotpassword")
    Call<BaseResponse<ForgotPasswordResponse>> forgotPasswordApi(@Body ForgotPasswordRequest request);

    @POST("merchentresetpassword")
    public Call<BaseResponse<Message>> resetPasswordApi(@Body ResetPasswordRequest resetPasswordRequest);

    @POST("merchentlogout")
    public Call<BaseResponse<Message>> logoutApi(@Body LogoutRequest logoutRequest);

    @POST("getrestaurantreviews")
    public Call<BaseResponse<RestaurantReview>> getReviews(@Body GetReviewsRequest request);

    @POST("createcomment")
    public Call<BaseResponse<Message>> createCommentApi(@Body CreateCommentRequest request);

    /**
     * Multipart upload: the image Part is sent as built, while restaurantId and title are turned
     * into parts named restaurantId and title by the configured converter.
     */
    @Multipart
    @POST("addgallaryimage")
    public Call<BaseResponse<GalleryImage>> addGalleryImage(@Part MultipartBody.Part image, @Part("restaurantId") int restaurantId, @Part("title") String title);

    @Multipart
    @POST("merchentupdatepic")
    public Call<BaseResponse<Restaurant>> updateProfilePic(@Part MultipartBody.Part image, @Part("updateImage") int isUpdate);

    @POST("removegallaryimage")
    public Call<BaseResponse<GalleryImage>> removeGalleryImage(@Body RemoveGalleryImageRequest removeGalleryImageRequest);

    /**
     * This POST has no body, so the server gets only the path and whatever headers the client
     * adds.
     */
    @POST("getcity")
    public Call<BaseResponse<GetAllCitiesResponse>> getAllCities();

    @POST("registerdevice")
    public Call<BaseResponse<Message>> registerDevice(@Body RegisterDeviceRequest deviceRequest);

    @POST("getprofile")
    public Call<BaseResponse<Restaurant>> getProfile(@Body GetProfileRequest request);

    @POST("updateprofile")
    public Call<BaseResponse<Restaurant>> updateProfile(@Body UpdateProfileRequest request);

    /**
     * GET endpoints with no parameters, like this one, identify the merchant only through headers
     * such as the Authorization header that RetroInterceptor adds.
     */
    @GET("getallcuisine")
    public Call<BaseResponse<CuisineListResponse>> getCuisines();

    @POST("getlocations")
    public Call<BaseResponse<LocalityResponse>> getLocalitites(@Body LocalityRequest request);

    @GET
    public Call<RootLocation> getPlaceFromGoogle(@Url String url);

    @GET
    public Call<PlaceDetailResponse> getPlaceDetail(@Url String url);

    @POST("getallorder")
    public Call<BaseResponse<GetOrderApiResponse>> getAllOrders(@Body GetOrderRequest request);

    @POST("confirmorder")
    public Call<BaseResponse<Message>> confirmOrder(@Body ConfirmOrderRequest request);

    @POST("updateorderstatus")
    public Call<BaseResponse<Message>> updateOrderStatus(@Body UpdateOrderRequest request);

    @GET("restaurantanalytics")
    public Call<BaseResponse<RestaurantAnalyticsResponse>> getRestaurantAnalytics();

    /**
     * Returns the raw ResponseBody instead of a typed BaseResponse, so the caller reads and parses
     * the body itself and must close it.
     */
    @POST("getnoofhits")
    public Call<ResponseBody> getNoOfHits(@Body NoOfHitsRequest request);

    /**
     * Takes the same NoOfHitsRequest as getNoOfHits and getMostOrderedCategory, so one request
     * object can drive all three analytics calls.
     */
    @POST("getmostorders")
    public Call<BaseResponse<MostOrderedDishResponse>> getMostOrderedDish(@Body NoOfHitsRequest request);

    @POST("getmostorderscategory")
    public Call<BaseResponse<MostOrderedCategoryResponse>> getMostOrderedCategory(@Body NoOfHitsRequest request);

    @GET("getearningpayout")
    Call<BaseResponse<PayoutResponse>> getEarningPayout();

    @POST("getearningoverview")
    Call<BaseResponse<GetEarningResponse>> getEarningOverView(@Body EarningRequest earningRequest);

    @POST("getrestaurantstatetax")
    Call<BaseResponse<StateTaxResponse>> getStateTaxList(@Body GetStateTaxRequest stateTaxRequest);

    /**
     * This path also appears in RetroInterceptor's list of URLs that are sent without a token
     * while none is stored.
     */
    @GET("getpytwocity")
    Call<BaseResponse<CityListResponse>> cityListApi();

    @GET("getorderstatuslist")
    Call<BaseResponse<OrderStatusResponse>> getStatusList();

}
