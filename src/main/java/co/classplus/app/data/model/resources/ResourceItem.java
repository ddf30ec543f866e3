package co.classplus.app.data.model.resources;

/** A video or other resource in a resources list (the resources screen plays, renames and shares it). */
public class ResourceItem {
}
