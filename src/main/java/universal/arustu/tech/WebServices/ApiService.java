/*
 * Retrofit GET on Login/SMSAPI, relative to the client's base URL, whose body becomes an
 * ApiKeyModel.
 */
package universal.arustu.tech.WebServices;

import retrofit2.Call;
import retrofit2.http.GET;

import universal.arustu.tech.Model.ApiKeyModel;

public interface ApiService {

    @GET("Login/SMSAPI")
    Call<ApiKeyModel> getApiKey();





}
