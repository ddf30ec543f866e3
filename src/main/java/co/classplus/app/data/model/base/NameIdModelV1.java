/*
 * Has no fields or methods, so it holds nothing.
 */
package co.classplus.app.data.model.base;

public class NameIdModelV1 {}
