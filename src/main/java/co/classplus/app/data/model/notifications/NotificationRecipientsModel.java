package co.classplus.app.data.model.notifications;

public class NotificationRecipientsModel {}
