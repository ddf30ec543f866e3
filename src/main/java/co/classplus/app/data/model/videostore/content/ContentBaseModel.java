package co.classplus.app.data.model.videostore.content;

/** A course content item (video, document, test) as the server and deeplinks describe it. */
public class ContentBaseModel {
    public int id;
    public String name;
    public String description;
    public String url;
    public String videoType = "";
    public String vidKey;
    public String courseName;
    public String host;
    public Integer videoMaxCount;
    public Long videoMaxDuration;
    public int sourceType;
    public long lastSeek;
    public long durationInMiliSecond;
    public int courseId;
    public Integer securedDownloads;
    // offline download state: 0 none, 1/2 downloading, 3 downloaded, 4 cancelled
    public int status;
    public int isAgora;
    // a test's details
    public String testId;
    public String testUrl;
    public String solutionUrl;
    public String cmsAccessToken;
    public int isTestNative;
    public Integer typeOfTest;
    public int numberOfAttemptsRemaining;
    public int totalAttempts;
    public Double scoredMarks;
    public Object emblem;
    // 1 video, 2 document, 3 test
    public int contentType = 1;
    // course content: its duration, what is left to watch and the PDF download right
    public String duration;
    public Integer videoCountAvailable;
    public Long videoDurationAvailable;
    public Integer isAllowOutSideAppPdfDownload;
}
