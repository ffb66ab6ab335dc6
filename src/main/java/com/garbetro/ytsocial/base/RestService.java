/*
 * Declares the HTTP endpoints the app calls as Retrofit methods, each returning an RxJava
 * Observable that emits the decoded reply. Relative paths resolve against the base URL of
 * whichever Retrofit instance creates the proxy. The @Url methods instead take an address from the
 * caller. Most server calls wrap their payload in BaseResponse, while channels and videos decode
 * straight into Subscription.
 */
package com.garbetro.ytsocial.base;

import com.garbetro.ytsocial.models.general.BaseResponse;
import com.garbetro.ytsocial.models.general.Campaign;
import com.garbetro.ytsocial.models.general.ConfigurationResponse;
import com.garbetro.ytsocial.models.general.ServerTime;
import com.garbetro.ytsocial.models.general.User;
import com.garbetro.ytsocial.models.youtubeModels.SubItem;
import com.garbetro.ytsocial.models.youtubeModels.Subscription;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RestService {

    /**
     * The id is URL-encoded into one path segment, so a value containing '/' stays in that segment
     * instead of adding path levels.
     */
    @GET("youtube-videos/{id}")
    Observable<BaseResponse<SubItem>> getVideoInfo(@Path("id") String id);

    @POST("youtube-videos")
    Observable<BaseResponse<SubItem>> postVideoInfo(@Body SubItem subItem);

    @POST("coins/videoWatched")
    Observable<BaseResponse<Double>> videoWatched();

    @POST("coins/shakeWin")
    Observable<BaseResponse<Integer>> shakeWin();

    /**
     * rankBy is sent as a query parameter. A null argument omits it from the URL.
     */
    @GET("ranking/users")
    Observable<BaseResponse<ArrayList<User>>> getRanking(@Query("rankBy") String rankBy);

    @GET("campaigns")
    Observable<BaseResponse<ArrayList<Campaign>>> getMyCampaigns(@Query("owner") String id);

    @DELETE("campaigns/{id}")
    Observable<BaseResponse<Integer>> deleteCampaign(@Path("id") String id);

    /**
     * Each map entry becomes one form field, and Retrofit throws IllegalArgumentException for a
     * null key or value. The Object result leaves parsing to the caller.
     */
    @FormUrlEncoded
    @POST("campaigns")
    Observable<Object> addCampaign(@FieldMap Map<String, String> data);

    @GET("campaigns/randomOne")
    Observable<BaseResponse<Campaign>> getCampaign(@Query("type") String type);

    @GET("campaigns/{id}")
    Observable<BaseResponse<Campaign>> getCampaignById(@Path("id") String id);

    @POST
    Observable<Object> completeCampaign(@Url String url);

    /**
     * A null desc is left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST
    Observable<Object> reportUser(@Url String url, @Field("desc") String desc);

    @POST
    Observable<Object> invalidCampaign(@Url String url);

    //YOUTUBE API
    @GET("channels")
    Observable<Subscription> getChannel(@Query("id") String id, @Query("key") String key, @Query("part") String part);

    @GET("videos")
    Observable<Subscription> getVideo(@Query("id") String id, @Query("key") String key, @Query("part") String part);

    /**
     * Query parameters whose argument is null are omitted, so a device lacking one of these values
     * sends fewer keys.
     */
    @GET("configurations/getall")
    Observable<BaseResponse<ConfigurationResponse>> getConfiguration(@Query("product") String productName,
                                                                     @Query("manufacturer") String manufacturer,
                                                                     @Query("brand") String brand,
                                                                     @Query("device") String device,
                                                                     @Query("model") String model,
                                                                     @Query("hardware") String hardwareName,
                                                                     @Query("fingerprint") String fingerprint,
                                                                     @Query("opengl") String openGlVersion,
                                                                     @Query("blue") String blueStacks);

    @GET("users/profile")
    Observable<BaseResponse<User>> profile();

    @GET("general/serverTime")
    Observable<ServerTime> getServerTime();

    /**
     * Both arguments travel as form fields in the POST body, not as query parameters.
     */
    @FormUrlEncoded
    @POST("coins/buy")
    Observable<BaseResponse<Integer>> buyCoin(@Field("sku") String itemId, @Field("purchaseToken") String token);

    @FormUrlEncoded
    @POST("users/vip")
    Observable<Object> beVip(@Field("sku") String itemId, @Field("purchaseToken") String token);

    /**
     * Because of the Response wrapper, a non-2xx reply arrives through onNext with its status and
     * headers readable. The methods above would signal an HttpException error instead.
     */
    @FormUrlEncoded
    @POST("auth/google")
    Observable<Response<BaseResponse<User>>> auth(@Field("idToken") String idToken, @Field("channelId") String channelId);
}
