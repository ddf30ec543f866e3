package co.classplus.app.data.model.batch.overview;

public class Timing {}
