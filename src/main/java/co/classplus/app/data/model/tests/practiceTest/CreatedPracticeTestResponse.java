/*
 * Declares a public class without fields or methods; instances hold no data.
 */
package co.classplus.app.data.model.tests.practiceTest;

public class CreatedPracticeTestResponse {}
