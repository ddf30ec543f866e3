/*
 * Declares an empty public class: no members beyond the implicit constructor.
 */
package co.classplus.app.data.model.user;

public class DeleteUserApiModel {}
