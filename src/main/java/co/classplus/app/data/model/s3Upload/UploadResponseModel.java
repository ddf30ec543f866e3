package co.classplus.app.data.model.s3Upload;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Signed URLs to upload files to, each with the key the file is stored under. */
public class UploadResponseModel {
    @SerializedName("data")
    private ArrayList<SignedUrl> data;

    public ArrayList<SignedUrl> getData() { return data; }

    public static class SignedUrl {
        @SerializedName("uploadSignedUrl")
        private String uploadSignedUrl;
        @SerializedName("key")
        private String key;

        public String getUploadSignedUrl() { return uploadSignedUrl; }

        public String getKey() { return key; }
    }
}
