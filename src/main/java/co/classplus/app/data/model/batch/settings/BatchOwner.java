package co.classplus.app.data.model.batch.settings;

/** A faculty member of a batch (its owner or a co-owner). */
public class BatchOwner implements java.io.Serializable {
    public int id;
    public String name;
    public String imageUrl;

    public String getName() { return name; }

    public String getImageUrl() { return imageUrl; }
}
