package co.classplus.app.data.model.sms;

public class SmsCountModel {}
