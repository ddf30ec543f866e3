package co.classplus.app.data.model.studentprofile.info;

/** An item of an info section: its label and value; a parent's item carries the parent's id and contact. */
public class InfoItemModel {
    private int id;
    private String key;
    private String keyToShow;
    private String value;
    private String mobile;
    private String email;
    private int showOnlyOnEdit;

    public int getId() { return id; }

    public String getKey() { return key; }

    public String getKeyToShow() { return keyToShow; }

    public String getValue() { return value; }

    public String getMobile() { return mobile; }

    public String getEmail() { return email; }

    public int getShowOnlyOnEdit() { return showOnlyOnEdit; }
}
