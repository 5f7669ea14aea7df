package app.net.api;

import oOOOO00.oOOoo0o.oOOoo0o.o00o000O.o0O00000_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface for the config fetch; the version segment of the path is part of the server
 * route.
 */
public interface ConfigApi {

    /**
     * The argument is sent as the "value" query parameter.
     */
    @GET("appCfg/v26")
    o0O00000_2<ApiResponse<AppConfig>> fetchConfig(@Query("value") String value);
}
