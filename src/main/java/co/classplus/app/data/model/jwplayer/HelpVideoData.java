/*
 * Describes one help video by title, URL, type and button text. buttonText has a getter but no
 * setter, so only reflective filling can give it a value.
 */
package co.classplus.app.data.model.jwplayer;

public class HelpVideoData {
    private String title;
    private String url;
    private String type;
    private String buttonText;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getButtonText() { return buttonText; }
}
