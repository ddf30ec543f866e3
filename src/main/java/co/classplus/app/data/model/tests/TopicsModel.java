/*
 * Declares a public class with no members, so instances carry no state.
 */
package co.classplus.app.data.model.tests;

public class TopicsModel {}
