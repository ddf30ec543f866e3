package co.classplus.app.data.model.tests.student;

public class StudentTestStatsModelv2 {}
