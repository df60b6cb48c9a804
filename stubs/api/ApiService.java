// Stand-in for the ad SDK's Retrofit service: its feedback endpoint.
package api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiService {
    @POST("api/ad/feedback")
    Call<ResponseBody> submitFeedback(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
