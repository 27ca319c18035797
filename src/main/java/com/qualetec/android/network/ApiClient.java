package com.qualetec.android.network;

import g.d.c.i_2;

import k.e0;
import k.p0.a;

import retrofit2.Retrofit;

public class ApiClient {
  /**
   * Read each time getRetrofit runs, so a change affects only later calls. Retrofit requires a
   * base url ending in a slash.
   */
  public static String url = "https://api-host.example/api/v1/";

    private static Retrofit getRetrofit() {
        a interceptor = new a();
        a.a_2 level = a.a_2.BODY;
        interceptor.b_4 = level;
        e0.a httpClient = new e0.a();
        httpClient.c_3.add(interceptor);
        e0 client = new e0(httpClient);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url).addConverterFactory(new m.c.a.a(new i_2())).client(client);
        Retrofit retrofit = builder.build();
        return retrofit;
    }

    /**
     * Builds a new client and Retrofit instance on every call; keep and reuse the result.
     */
    public static ApiInterface getApiInterface() {
        ApiInterface apiInterface = getRetrofit().create(ApiInterface.class);
        return apiInterface;
    }
}
