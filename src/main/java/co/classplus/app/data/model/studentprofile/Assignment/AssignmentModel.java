package co.classplus.app.data.model.studentprofile.Assignment;

public class AssignmentModel {}
