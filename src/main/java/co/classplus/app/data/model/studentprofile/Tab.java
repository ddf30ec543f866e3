package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/** A profile tab: its type name (batches, courses, info, ...), title, category id and sub-tabs. */
public class Tab implements Parcelable {
    private String tabName;
    private String tabNameToShow;
    private int tabCategory;
    private ArrayList<SubTabs> subTabs;

    public String getTabName() { return tabName; }

    public String getTabNameToShow() { return tabNameToShow; }

    public int getTabCategory() { return tabCategory; }

    public ArrayList<SubTabs> getSubTabs() { return subTabs; }

    // Handed to a profile tab in its arguments: the parcel holds it as JSON
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), Tab.class); }

        @Override
        public Tab[] newArray(int size) { return new Tab[size]; }
    };
}
