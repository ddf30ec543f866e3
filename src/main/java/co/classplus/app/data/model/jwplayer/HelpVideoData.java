package co.classplus.app.data.model.jwplayer;

public class HelpVideoData {
    private String title;
    private String url;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
