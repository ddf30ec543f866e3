/*
 * A user's profile fields, with getters and setters for most of them. exists and signedUp have
 * getters only, so they change only when values are mapped into the private fields.
 */
package co.classplus.app.data.model.base;

public class UserBaseModel {
    private int id;
    private String name;
    private String email;
    private String mobile;
    private int type;
    private String imageUrl;
    /**
     * dob is kept as a string; nothing here parses it or checks its format.
     */
    private String dob;
    private String bio;
    /**
     * exists and signedUp are ints that stay 0 when the source leaves them out.
     */
    private int exists;
    private int signedUp;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getDob() { return dob; }

    public void setDob(String dob) { this.dob = dob; }

    public String getBio() { return bio; }

    public void setBio(String bio) { this.bio = bio; }

    public int getExists() { return exists; }

    public int getSignedUp() { return signedUp; }
}
