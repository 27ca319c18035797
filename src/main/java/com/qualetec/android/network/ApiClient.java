/*
 * Builds Retrofit service proxies for the JSON API at url. OkHttp logs each request and response
 * line, and Gson converts the bodies. Each getApiInterface call builds a new OkHttpClient and
 * Retrofit instance, and nothing is cached between calls.
 */
package com.qualetec.android.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
  /**
   * Public and not final, so a change takes effect only for services built afterwards. Retrofit
   * requires this base to end in a slash so that the relative endpoint paths resolve under it.
   */
  public static String url = "https://api-host.example/api/v1/";

    private static Retrofit getRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create(new Gson())).client(client);
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    public static ApiInterface getApiInterface() {
        ApiInterface apiInterface = getRetrofit().create(ApiInterface.class);
        return apiInterface;
    }
}
