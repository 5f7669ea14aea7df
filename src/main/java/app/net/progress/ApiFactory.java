/*
 * Builds Retrofit services whose responses report download progress. createService takes a new
 * client builder from newClientBuilder, adds a ProgressInterceptor for the given listener, and
 * then builds Retrofit on that client through createRetrofit.
 */
package app.net.progress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {
    public static final ApiFactory INSTANCE = new ApiFactory();

    /**
     * A new OkHttpClient is built on every call, so each service object carries its own
     * interceptor and listener.
     */
    public final <T> T createService(Class<T> clazz, ProgressListener listener) {
        OkHttpClient.Builder builder = newClientBuilder();
        builder.addInterceptor(new ProgressInterceptor(listener));
        OkHttpClient okHttpClient = builder.build();
        return createRetrofit(okHttpClient).create(clazz);
    }

    /**
     * The call adapter subscribes on the RxJava io scheduler, so the network work runs off the
     * calling thread. Gson converts the bodies.
     */
    public final Retrofit createRetrofit(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl("https://backend.example/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    // region About OkHttpClient

    public final OkHttpClient.Builder newClientBuilder() {
        // Connecting fails after 10 seconds, while reads and writes may wait up to 300 seconds
        // each.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .readTimeout(300, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        return builder;
    }
    // endregion

}
