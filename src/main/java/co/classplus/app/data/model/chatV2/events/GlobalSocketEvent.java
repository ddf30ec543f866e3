/*
 * A socket event with no fields, marked only by BaseSocketEvent.
 */
package co.classplus.app.data.model.chatV2.events;

public class GlobalSocketEvent implements BaseSocketEvent {
}
