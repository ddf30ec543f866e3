package co.classplus.app.data.model.studentprofile.batch;

public class BatchProgressModel {}
