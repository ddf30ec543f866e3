package co.classplus.app.data.model.videostore.contentupdates;

import java.util.ArrayList;

import co.classplus.app.data.model.videostore.content.ContentBaseModel;

/** A page of a course's content updates, with the counts of what changed and when. */
public class GetCourseUpdatesModel {
    public CourseUpdateBaseModel data;

    public static class CourseUpdateBaseModel {
        public ArrayList<ContentBaseModel> contentUpdates = new ArrayList<>();
        public MetaData metaData;
    }

    public static class MetaData {
        public String lastModified;
        public Resources resources;
    }

    public static class Resources {
        public int videos;
        public int files;
        public int tests;
    }
}
