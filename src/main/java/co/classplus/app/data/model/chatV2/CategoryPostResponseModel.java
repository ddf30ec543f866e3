package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** The answer to saving the organisation's categories: a message and the deeplink to open next. */
public class CategoryPostResponseModel extends BaseResponseModel {
    @SerializedName("data")
    private CategoryPostResponse categoryResponse;

    public CategoryPostResponse getCategoryResponse() { return categoryResponse; }

    public static class CategoryPostResponse {
        @SerializedName("deeplink")
        private DeeplinkModel deeplink;

        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}
