/*
 * Declares an empty public class: no fields, no methods, implicit constructor only.
 */
package co.classplus.app.data.model.tests.stats;

public class BatchStatsModel {}
