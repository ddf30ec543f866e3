package co.classplus.app.data.model.safetynet;

public class SafetynetData {}
