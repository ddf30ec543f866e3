/*
 * Carries one mutable source screen name string and nothing else.
 */
package app.model.event

class ScreenSourceHolder(var sourceScreenName: String)
