package co.classplus.app.data.model.freeresources;

/** A folder in a resources list (the resources screen shows and opens it). */
public class FolderModel {
}
