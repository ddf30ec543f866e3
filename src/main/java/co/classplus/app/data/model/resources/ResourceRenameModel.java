package co.classplus.app.data.model.resources;

/** A renamed resource: its new name, the server's message and its position in the list shown. */
public class ResourceRenameModel {
    private String updatedName;
    private String message;
    private int itemPosition;

    public ResourceRenameModel(String updatedName, String message, int itemPosition) {
        this.updatedName = updatedName;
        this.message = message;
        this.itemPosition = itemPosition;
    }

    public String getUpdatedName() { return updatedName; }

    public String getResponseMessage() { return message; }

    public int getRenamedItemPosition() { return itemPosition; }
}
