/*
 * Declares a public class with no fields or methods, so instances hold nothing.
 */
package co.classplus.app.data.model.tests.subjectiveTest;

public class SubmitTestResponseModel {}
