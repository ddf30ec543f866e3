package co.classplus.app.data.model.grow.posters;

import java.io.Serializable;

/** A poster template: its id and image. */
public class PosterItemModel implements Serializable {
    private int id;
    private String templateImage;

    public int getId() { return id; }

    public String getTemplateImage() { return templateImage; }
}
