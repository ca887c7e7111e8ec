/*
 * Retrofit API that POSTs the ad config request, sending its map as query parameters.
 */
package ad.protocol;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PlayAdConfigRequest {
    @POST("/cms/v1.0/ad/config")
    Observable<RspAdUpdate> updateAdConfig(@QueryMap Map<String, Object> param);
}
