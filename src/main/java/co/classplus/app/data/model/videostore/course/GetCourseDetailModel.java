package co.classplus.app.data.model.videostore.course;

public class GetCourseDetailModel {}
