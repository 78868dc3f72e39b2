/*
 * Fetches theme lists from the themes server through one lazily built Retrofit client and hands
 * each answer to the caller on the main thread. loadThemes takes any type and reports a failure as
 * two nulls. fetchThemes always asks for FEATURED and calls back only when the server answered.
 */
package app.framework.core.repository;

import android.os.Handler;
import android.os.Looper;

import com.bralerix.data.model.ThemeListResponse;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.request.model.ResultData;
import com.ikeyboard.theme.couple.kiss.R;

import app.framework.core.network.request.RequestHelper;
import app.network.ApiCallbacks;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Theme lists from the themes server, whose address is the themes_server_url setting.
 */
public final class ThemeRepository {
    public static final String CUSTOMIZE = "customize";
    public static final String FEATURED = "featured";
    public static final ThemeRepository INSTANCE = new ThemeRepository();

    interface ThemeApi {
        @GET("themes")
        Call<ResultData<ThemeListResponse>> themes(@Query("type") String type);
    }

    private ThemeApi api;

    private ThemeRepository() {
    }

    /**
     * Synchronized so that two first callers on different threads build a single client; later
     * calls return the cached one.
     */
    private synchronized ThemeApi api() {
        if (api == null) {
            // The base URL is read from resources on first use, so App.getContext() must be ready
            // by then; Retrofit rejects a base URL whose path does not end in a slash.
            api = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.themes_server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers on the main thread, where the callers touch their views
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ThemeApi.class);
        }
        return api;
    }

    public static void loadThemes(String type, RequestHelper.ResultCallback<ResultData<ThemeListResponse>> callback) {
        INSTANCE.api().themes(type).enqueue(new Callback<ResultData<ThemeListResponse>>() {
            @Override
            public void onResponse(Call<ResultData<ThemeListResponse>> call, Response<ResultData<ThemeListResponse>> response) {
                // Runs for any HTTP answer, errors included; for a non-2xx status Retrofit's
                // body() is null while response is not, which shows the server answered but
                // failed.
                callback.onResult(response, response.body());
            }

            @Override
            public void onFailure(Call<ResultData<ThemeListResponse>> call, Throwable t) {
                // A network or parsing failure gives two nulls, so callers must check response
                // before using it.
                callback.onResult(null, null);
            }
        });
    }

    /**
     * The featured themes, for the redeem dialog.
     */
    public static void fetchThemes(ThemeRepository repository, ApiCallbacks.ResultCallback<ResultData<ThemeListResponse>> callback) {
        // Only INSTANCE can be passed here, because the constructor is private.
        repository.api().themes(FEATURED).enqueue(new Callback<ResultData<ThemeListResponse>>() {
            @Override
            public void onResponse(Call<ResultData<ThemeListResponse>> call, Response<ResultData<ThemeListResponse>> response) {
                callback.onSuccess(response, response.body());
            }

            @Override
            public void onFailure(Call<ResultData<ThemeListResponse>> call, Throwable t) {
                // the redeem dialog keeps showing its loading view
            }
        });
    }
}
