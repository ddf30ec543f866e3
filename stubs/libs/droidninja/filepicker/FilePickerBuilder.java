// Stand-in for the droidninja FilePicker library (not served by any registry): a small picker of the device's shared
// storage. pickPhoto / pickFile open its screen (FilePickerActivity) on the images, or on the other files, found there;
// a person ticks up to setMaxCount of them (those of setSelectedFiles are ticked to begin with) and confirms. The asking
// fragment gets them as the picker's result: request code 233 for photos, 234 for documents, under "SELECTED_PHOTOS" /
// "SELECTED_DOCS"; backing out is a cancel. There is no camera: only stored files are offered.
package droidninja.filepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import droidninja.filepicker.models.sort.SortingTypes;

public class FilePickerBuilder {
    private ArrayList<Uri> selected = new ArrayList<>();
    private int maxCount = Integer.MAX_VALUE;
    private int theme;
    private SortingTypes sorting = SortingTypes.NONE;

    public static FilePickerBuilder getInstance() { return new FilePickerBuilder(); }

    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> files) {
        selected = files;
        return this;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enabled) { return this; }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) {
        sorting = type;
        return this;
    }

    public void pickPhoto(Fragment fragment) { pick(fragment, 233, true); }

    public void pickFile(Fragment fragment) { pick(fragment, 234, false); }

    private void pick(Fragment fragment, int requestCode, boolean photos) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.PHOTOS, photos).putExtra(FilePickerActivity.MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.THEME, theme).putExtra(FilePickerActivity.BY_NAME, sorting == SortingTypes.NAME)
                .putParcelableArrayListExtra(FilePickerActivity.SELECTED, selected), requestCode);
    }
}
