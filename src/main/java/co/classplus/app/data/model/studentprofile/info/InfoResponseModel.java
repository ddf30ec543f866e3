package co.classplus.app.data.model.studentprofile.info;

import java.util.ArrayList;

/** The info tab of a profile: its sections. */
public class InfoResponseModel {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private ArrayList<InfoAdapterModel> responseData = new ArrayList<>();

        public ArrayList<InfoAdapterModel> getResponseData() { return responseData; }
    }
}
