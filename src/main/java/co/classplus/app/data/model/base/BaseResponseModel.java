/*
 * Carries a response's message text, which Gson fills from the JSON key message.
 */
package co.classplus.app.data.model.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponseModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
