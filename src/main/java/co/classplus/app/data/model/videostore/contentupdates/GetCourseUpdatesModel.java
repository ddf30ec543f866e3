package co.classplus.app.data.model.videostore.contentupdates;

public class GetCourseUpdatesModel {}
