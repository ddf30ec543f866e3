package co.classplus.app.data.model.studentprofile;

public class TabsResponseModel {}
