package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.SerializedName;

/** The answer to recording a paid cart: a message to show instead of the success, if the server has one. */
public class SubscribeCartResponseModel {
    @SerializedName("data")
    private SubscribeCartDataModel subscribeCartDataModel;

    public SubscribeCartDataModel getSubscribeCartDataModel() { return subscribeCartDataModel; }

    public static class SubscribeCartDataModel {
        private Integer showMessage;
        private String messageText;

        public Integer getShowMessage() { return showMessage; }

        public String getMessageText() { return messageText; }
    }
}
