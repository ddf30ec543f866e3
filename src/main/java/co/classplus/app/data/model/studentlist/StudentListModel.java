package co.classplus.app.data.model.studentlist;

public class StudentListModel {}
