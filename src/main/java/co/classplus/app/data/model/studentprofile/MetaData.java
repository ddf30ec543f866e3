package co.classplus.app.data.model.studentprofile;

/** Whose profile is shown: the user's id, type, name, contact and photo. */
public class MetaData {
    private int userId;
    private int type;
    private String name;
    private String mobile;
    private String email;
    private String imageUrl;

    public int getUserId() { return userId; }

    public int getType() { return type; }

    public String getName() { return name; }

    public String getMobile() { return mobile; }

    public String getEmail() { return email; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
