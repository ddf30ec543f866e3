// Stand-in for the droidninja FilePicker library (not served by any registry): it shows no picker. It hands the
// fragment that asks back the files that were set as the selection (setSelectedFiles), as the picker's result
// (request code 233 for photos, 234 for documents, under "SELECTED_PHOTOS" / "SELECTED_DOCS"); none set: cancelled.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import droidninja.filepicker.models.sort.SortingTypes;

public class FilePickerBuilder {
    private static final FilePickerBuilder INSTANCE = new FilePickerBuilder();
    private ArrayList<Uri> selected = new ArrayList<>();
    private int maxCount = Integer.MAX_VALUE;

    public static FilePickerBuilder getInstance() { return INSTANCE; }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        selected = files;
        return this;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) { return this; }

    public FilePickerBuilder enableCameraSupport(boolean enabled) { return this; }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) { return this; }

    public void pickPhoto(Fragment fragment) { answer(fragment, 233, "SELECTED_PHOTOS"); }

    public void pickFile(Fragment fragment) { answer(fragment, 234, "SELECTED_DOCS"); }

    private void answer(Fragment fragment, int requestCode, String key) {
        ArrayList<Uri> files = new ArrayList<>(selected.subList(0, Math.min(maxCount, selected.size())));
        selected = new ArrayList<>();
        maxCount = Integer.MAX_VALUE;
        if (files.isEmpty()) fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        else fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(key, files));
    }
}
