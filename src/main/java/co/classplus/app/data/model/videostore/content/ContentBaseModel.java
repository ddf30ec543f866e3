package co.classplus.app.data.model.videostore.content;

/** A course content item (video, document, test) as the server and deeplinks describe it. */
public class ContentBaseModel {}
