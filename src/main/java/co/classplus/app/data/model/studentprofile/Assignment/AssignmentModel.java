package co.classplus.app.data.model.studentprofile.Assignment;

/** An assignment of a student's profile: topic, creator, submission date and status with its colour. */
public class AssignmentModel {
    private int id;
    private String topic;
    private String tutorName;
    private String submissionDate;
    private String statusToShow;
    private String statusColor;

    public int getId() { return id; }

    public String getTopic() { return topic; }

    public String getTutorName() { return tutorName; }

    public String getSubmissionDate() { return submissionDate; }

    public String getStatusToShow() { return statusToShow; }

    public String getStatusColor() { return statusColor; }
}
