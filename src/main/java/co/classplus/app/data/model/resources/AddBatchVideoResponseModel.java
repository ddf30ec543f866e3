package co.classplus.app.data.model.resources;

import co.classplus.app.ui.common.appWelronix.data.AppSharingData;
import com.google.gson.annotations.SerializedName;

/** An added video's answer: the share prompt that the resources list shows for it (SHAREABILITY_DIALOG_DATA). */
public class AddBatchVideoResponseModel {
    @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("shareabilityDialogData") private AppSharingData shareabilityDialogData;

        public AppSharingData getShareabilityDialogData() { return shareabilityDialogData; }
    }
}
