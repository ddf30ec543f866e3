package co.classplus.app.data.model.homework;

import co.classplus.app.data.model.base.StudentBaseModel;

/** A student who submitted a homework, with the number of files submitted. */
public class AssignmentStudentInfoModel extends StudentBaseModel {
    private int attachments;

    public int getAttachments() { return attachments; }
}
