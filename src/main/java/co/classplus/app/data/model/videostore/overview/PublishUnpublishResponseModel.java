/*
 * Maps JSON data to the publish result, which carries one boolean, isOpenModal, alongside the
 * message.
 */
package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.SerializedName;

/** The answer to publishing or unpublishing a course. */
public class PublishUnpublishResponseModel {
    private String message;
    @SerializedName("data")
    private PublishUnpublishModel publishUnpublishModel;

    public String getMessage() { return message; }

    public PublishUnpublishModel getPublishUnpublishModel() { return publishUnpublishModel; }

    public static class PublishUnpublishModel {
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean isOpenModal;

        public boolean isOpenModal() { return isOpenModal; }
    }
}
