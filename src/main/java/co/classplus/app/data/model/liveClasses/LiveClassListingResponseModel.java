package co.classplus.app.data.model.liveClasses;

/** The live classes of a batch or course (getLiveClassVideos). */
public class LiveClassListingResponseModel {
    public LiveClassListingResponse data;
}
