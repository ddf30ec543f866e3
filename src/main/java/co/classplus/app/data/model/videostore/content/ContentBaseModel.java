package co.classplus.app.data.model.videostore.content;

/** A course content item (video, document, test) as the server and deeplinks describe it. */
public class ContentBaseModel {
    private int id;
    private String name;
    private String description;
    private Integer status;
    private int contentType;
    private String url;
    private String vidKey;
    private String duration;
    private Long durationInMiliSecond;
    private String courseName;
    private String host;
    private Long lastSeek;
    private Integer videoCountAvailable;
    private Long videoDurationAvailable;
    private Long videoMaxDuration;
    private Integer videoMaxCount;
    private Integer securedDownloads;
    private Integer isAllowOutSideAppPdfDownload;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public Integer getStatus() { return status; }

    public void setStatus(Integer status) { this.status = status; }

    public int getContentType() { return contentType; }

    public String getUrl() { return url; }

    public String getVidKey() { return vidKey; }

    public String getDuration() { return duration; }

    public Long getDurationInMiliSecond() { return durationInMiliSecond; }

    public String getCourseName() { return courseName; }

    public String getHost() { return host; }

    public Long getLastSeek() { return lastSeek; }

    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }

    public Integer getVideoCountAvailable() { return videoCountAvailable; }

    public Long getVideoDurationAvailable() { return videoDurationAvailable; }

    public Long getVideoMaxDuration() { return videoMaxDuration; }

    public Integer getVideoMaxCount() { return videoMaxCount; }

    public Integer getSecuredDownloads() { return securedDownloads; }

    public Integer isAllowOutSideAppPdfDownload() { return isAllowOutSideAppPdfDownload; }
}
