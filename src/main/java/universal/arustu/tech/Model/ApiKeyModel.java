/*
 * Gson fills status and data from the JSON keys Status and Data of the SMS key response; the
 * getters read them back, and there are no setters.
 */
package universal.arustu.tech.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiKeyModel {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private List<ApiData> data;

    public String getStatus() {
        return status;
    }

    public List<ApiData> getData() {
        return data;
    }

}
