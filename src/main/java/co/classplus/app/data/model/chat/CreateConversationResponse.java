package co.classplus.app.data.model.chat;

public class CreateConversationResponse {}
