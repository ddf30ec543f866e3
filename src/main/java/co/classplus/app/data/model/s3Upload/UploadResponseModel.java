package co.classplus.app.data.model.s3Upload;

import java.util.ArrayList;

/** Where files go: for each, a signed URL to PUT its bytes to, its storage key and its URL once uploaded. */
public class UploadResponseModel {
    private ArrayList<UploadData> data;

    public ArrayList<UploadData> getData() { return data; }

    public static class UploadData {
        private String uploadSignedUrl;
        private String key;
        private String url;

        public String getUploadSignedUrl() { return uploadSignedUrl; }

        public String getKey() { return key; }

        public String getUrl() { return url; }
    }
}
