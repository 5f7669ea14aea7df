/*
 * Retrofit GET on appCfg/v26 that takes one value query parameter and emits the wrapped AppConfig
 * as a Single.
 */
package app.net.api;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {

    @GET("appCfg/v26")
    Single<ApiResponse<AppConfig>> fetchConfig(@Query("value") String value);
}
