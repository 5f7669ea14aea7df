package feedapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.news.category.tab.CpuItem;
import app.news.category.tab.TabInfo;
import app.news.category.tab.VersionedResult;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The content server's categories and items. The host stays; the system property app.feed.baseUrl
 * points it elsewhere (a local server in tests).
 */
public final class FeedRepository {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private FeedRepository() {
    }

    /**
     * The property is read on every call, so setting it applies to later requests; a malformed
     * value makes HttpUrl.get throw.
     */
    static HttpUrl baseUrl() {
        return HttpUrl.get(System.getProperty("app.feed.baseUrl", "https://feed.example/"));
    }

    public static Observable<List<TabInfo>> fetchCategories() {
        return fetch(baseUrl().newBuilder().addPathSegment("categories").build(),
                new TypeToken<VersionedResult<List<TabInfo>>>() { }.getType());
    }

    public static Observable<List<CpuItem>> fetchTabItems(String tab) {
        // addQueryParameter percent-encodes the tab, so '&' or spaces stay part of one value.
        return fetch(baseUrl().newBuilder().addPathSegment("items").addQueryParameter("tab", tab).build(),
                new TypeToken<VersionedResult<List<CpuItem>>>() { }.getType());
    }

    private static <T> Observable<T> fetch(HttpUrl url, Type type) {
        // fromCallable defers the request until subscription, and anything thrown inside reaches
        // the subscriber's onError.
        return Observable.<T>fromCallable(() -> {
            // The try closes the response on every path, which returns its connection.
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IllegalStateException("HTTP " + response.code() + " " + url);
                VersionedResult<T> result = GSON.fromJson(response.body().string(), type);
                if (result == null || result.getResult() == null) throw new IllegalStateException("no res in " + url);
                return result.getResult();
            }
        }).subscribeOn(Schedulers.io());
    }
}
