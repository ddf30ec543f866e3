/*
 * Has no fields, so a response mapped to it keeps no data.
 */
package co.classplus.app.data.model.cms.test;

public class TestGetResponse {}
