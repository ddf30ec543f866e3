package co.classplus.app.data.model.liveClasses;

import java.util.ArrayList;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;

/** A page of a batch's live classes and recordings, with what decides whether the tutor may go live. */
public class LiveClassListingResponse {
    public Integer totalCount;
    public Integer totalStudents;
    public ArrayList<ContentBaseModel> list;
    public int canGoLive;
    public int isBatchLocked;
    public int facultyAccess;
    public int isLiveActive;
    public BatchList.LiveCard liveCard;
}
