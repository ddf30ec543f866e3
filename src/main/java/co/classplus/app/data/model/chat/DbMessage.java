package co.classplus.app.data.model.chat;

/** A message kept on the device (the chat window hands its list to the presenter). */
public class DbMessage {
}
