package co.classplus.app.data.model.payments.ezcredit;

public class CreateLeadResponse {}
