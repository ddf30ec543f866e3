/*
 * Carries one mutable batch code string and nothing else.
 */
package app.model.event

class BatchCodeHolder(var batchCode: String)
