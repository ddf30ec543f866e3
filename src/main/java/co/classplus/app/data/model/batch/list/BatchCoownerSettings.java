package co.classplus.app.data.model.batch.list;

import com.google.gson.annotations.SerializedName;

/** What a batch's co-owners may do (1 = yes, 0 = no). */
public class BatchCoownerSettings {
    @SerializedName("studyMaterialPermission")
    private int studyMaterialPermission;

    public int getStudyMaterialPermission() { return studyMaterialPermission; }

    public void setStudyMaterialPermission(int studyMaterialPermission) { this.studyMaterialPermission = studyMaterialPermission; }
}
