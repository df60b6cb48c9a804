// Stand-in for the ad SDK's Retrofit client; baseUrl is a setting (runs and tests point it at appserver.AppServer).
package network;

import retrofit2.Retrofit;

public class ApiClient {
    /** Must end with "/". */
    public static volatile String baseUrl = "https://ads.example/";

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder().baseUrl(baseUrl).build().create(service);
    }
}
