package co.classplus.app.data.model.offline;

/**
 * A downloaded video's offline activity: sent with the views and duration watched since the last sync, and answered
 * with the server's totals, its limits (-1: none) and whether the download is to be removed (toRemove 1).
 */
public class ResData {
    private String contentId;
    private Integer courseId;
    private Integer contentType;
    private Long duration;
    private Long totalDuration;
    private Integer viewCount;
    private Integer totalViewCount;
    private Long lastSeek;
    private String url;
    private String activityType;
    private int toRemove;
    private Integer maxCount;
    private Long maxDuration;

    public ResData(String contentId, Integer courseId, Integer contentType, Long duration, Long totalDuration, Integer viewCount,
                   Integer totalViewCount, Long lastSeek, String url, String activityType) {
        this.contentId = contentId;
        this.courseId = courseId;
        this.contentType = contentType;
        this.duration = duration;
        this.totalDuration = totalDuration;
        this.viewCount = viewCount;
        this.totalViewCount = totalViewCount;
        this.lastSeek = lastSeek;
        this.url = url;
        this.activityType = activityType;
    }

    public String getContentId() { return contentId; }

    public String getUrl() { return url; }

    public int getToRemove() { return toRemove; }

    public Integer getMaxCount() { return maxCount; }

    public Integer getViewCount() { return viewCount; }

    public Long getMaxDuration() { return maxDuration; }

    public Long getDuration() { return duration; }

    public Long getLastSeek() { return lastSeek; }
}
