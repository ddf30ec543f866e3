/*
 * Carries only a read-only message string from a video-template creation response.
 */
package co.classplus.app.data.model.grow.videos;

public class CreateVideoTemplateResponseModel {
    private String message;

    public String getMessage() { return message; }
}
