package co.classplus.app.data.model.grow.videos;

public class MyVideosTemplatesModel {}
