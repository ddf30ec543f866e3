package co.classplus.app.data.model.bundlerecommendation;

public class SignedPayloadResponse {}
