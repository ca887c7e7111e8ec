/*
 * Retrofit service that POSTs to the ad report endpoint, sending every map entry as a query
 * parameter.
 */
package ad.protocol;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AdReportRequest {
    @POST("/cms/v1.0/ad/report")
    Observable<RspAdReport> requestAdReport(@QueryMap Map<String, Object> param);
}
