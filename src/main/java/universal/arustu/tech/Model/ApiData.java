/*
 * Plain Gson data holder for two strings, an ID and an SMS key, filled from or written to JSON.
 */
package universal.arustu.tech.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiData {

    /**
     * Gson maps the exact JSON key "ID" to this field, whatever the Java field is named.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("SMSKey")
    @Expose
    private String sMSKey;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getSMSKey() {
        return sMSKey;
    }

    public void setSMSKey(String sMSKey) {
        this.sMSKey = sMSKey;
    }

}
