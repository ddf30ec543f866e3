/*
 * A marker interface with no members, implemented by socket event types.
 */
package co.classplus.app.data.model.chatV2.events

interface BaseSocketEvent
