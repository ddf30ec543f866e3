package co.classplus.app.data.model.liveClasses;

import java.util.ArrayList;

import co.classplus.app.data.model.batch.list.BatchList;

/** A live class as its details sheet shows it: title, label, date and its facts (label and value each). */
public class LiveClassInfoDataModel {
    public String classTitle;
    public BatchList.Emblem emblem;
    public String studentsEnrolledMessage;
    public String date;
    public ArrayList<LiveInfo> liveInfo;

    public static class LiveInfo {
        public String label;
        public String value;
    }
}
