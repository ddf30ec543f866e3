package co.classplus.app.data.model.liveClasses;

/** A live class's details (getLiveSessionVideos). */
public class LiveClassInfoResponseModel {
    public LiveClassInfoDataModel data;
}
