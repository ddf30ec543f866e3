package co.classplus.app.data.model.grow.videos;

import java.io.Serializable;

/** A growth video that the tutor made from a template. */
public class MyVideoTemplateModel implements Serializable {
    private String videoId;
    private String templateId;
    private String categoryType;
    private String title;
    private String videoUrl;

    public String getVideoId() { return videoId; }

    public String getTemplateId() { return templateId; }

    public String getCategoryType() { return categoryType; }

    public String getTitle() { return title; }

    public String getVideoUrl() { return videoUrl; }
}
