package co.classplus.app.data.model.studentprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/** A sub-tab of a profile tab and the filters it offers. */
public class SubTabs implements Parcelable {
    private int id;
    private String name;
    private ArrayList<SubTabFilter> filters;

    public int getId() { return id; }

    public String getName() { return name; }

    public ArrayList<SubTabFilter> getFilters() { return filters; }

    // Handed to a profile tab in its arguments: the parcel holds it as JSON
    @Override
    public int describeContents() { return 0; }

    /**
     * The whole object goes into the parcel as one Gson JSON string, so new fields travel without
     * touching this method. Reading must take back exactly that one string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(new Gson().toJson(this)); }

    public static final Creator<SubTabs> CREATOR = new Creator<SubTabs>() {
        @Override
        public SubTabs createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), SubTabs.class); }

        @Override
        public SubTabs[] newArray(int size) { return new SubTabs[size]; }
    };
}
