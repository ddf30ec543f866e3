/*
 * A Serializable record of one viewing event on course content: which course, content and content
 * type, the activity and source types, a duration and a last-seek position, and whether the event
 * was only a seek. Each field has a plain getter and setter with no checks. Ints and longs read 0
 * and the boolean reads false until set, so an unset duration cannot be told apart from a real
 * zero. Being Serializable, it can travel in a Bundle or Intent as one object.
 */
package co.classplus.app.data.model.jwplayer;

public class SubscriberData implements java.io.Serializable {
    private int courseId;
    private int contentId;
    private int contentType;
    private String activityType;
    private int sourceType;
    private long duration;
    private long lastSeek;
    // a seek with no time watched (sent even with no duration)
    private boolean seekOnly;

    public int getCourseId() { return courseId; }

    public void setCourseId(int courseId) { this.courseId = courseId; }

    public int getContentId() { return contentId; }

    public void setContentId(int contentId) { this.contentId = contentId; }

    public int getContentType() { return contentType; }

    public void setContentType(int contentType) { this.contentType = contentType; }

    public String getActivityType() { return activityType; }

    public void setActivityType(String activityType) { this.activityType = activityType; }

    public int getSourceType() { return sourceType; }

    public void setSourceType(int sourceType) { this.sourceType = sourceType; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public long getLastSeek() { return lastSeek; }

    public void setLastSeek(long lastSeek) { this.lastSeek = lastSeek; }

    public boolean isSeekOnly() { return seekOnly; }

    public void setSeekOnly(boolean seekOnly) { this.seekOnly = seekOnly; }
}
