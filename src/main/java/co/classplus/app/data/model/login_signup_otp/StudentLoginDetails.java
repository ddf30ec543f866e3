/*
 * Adds the student's id and their linked parents to the common login details.
 * UserLoginDetails.parseUserDetails has Gson build this class from the answer's data object when
 * the user's type is the student type.
 */
package co.classplus.app.data.model.login_signup_otp;

import java.util.ArrayList;

public class StudentLoginDetails extends UserLoginDetails {
    private int studentId;
    /**
     * Stays null when the answer has no parents key, so callers must check it before iterating.
     */
    private ArrayList<co.classplus.app.data.model.base.ParentUserBaseModel> parents;

    public int getStudentId() { return studentId; }

    public void setStudentId(int studentId) { this.studentId = studentId; }

    public ArrayList<co.classplus.app.data.model.base.ParentUserBaseModel> getParents() { return parents; }

    public void setParents(ArrayList<co.classplus.app.data.model.base.ParentUserBaseModel> parents) { this.parents = parents; }
}
