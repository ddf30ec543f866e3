// Part of the droidninja FilePicker stand-in (see FilePickerBuilder): the picker's screen. It lists the images (photos)
// or the other files (documents) of the device's shared storage, by name or newest first, ticks up to the most that
// may be picked and hands the ticked ones back as file Uris when OK is tapped.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends Activity {
    static final String PHOTOS = "PHOTOS", MAX_COUNT = "MAX_COUNT", THEME = "THEME", BY_NAME = "BY_NAME", SELECTED = "SELECTED";
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getIntExtra(THEME, 0) != 0) setTheme(getIntent().getIntExtra(THEME, 0));
        super.onCreate(savedInstanceState);
        boolean photos = getIntent().getBooleanExtra(PHOTOS, false);
        int maxCount = getIntent().getIntExtra(MAX_COUNT, Integer.MAX_VALUE);
        collect(Environment.getExternalStorageDirectory(), photos);
        files.sort(getIntent().getBooleanExtra(BY_NAME, false) ? Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER)
                : Comparator.comparingLong(File::lastModified).reversed());
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());

        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(maxCount == 1 ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, maxCount == 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        ArrayList<Uri> selected = getIntent().getParcelableArrayListExtra(SELECTED);
        for (int i = 0; i < files.size(); i++) if (selected != null && selected.contains(Uri.fromFile(files.get(i)))) list.setItemChecked(i, true);
        // no more than the most that may be picked
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() <= maxCount) return;
            list.setItemChecked(position, false);
            Toast.makeText(this, "Up to " + maxCount + " files", Toast.LENGTH_SHORT).show();
        });
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<Uri> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) if (checked.get(i)) picked.add(Uri.fromFile(files.get(i)));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(photos ? "SELECTED_PHOTOS" : "SELECTED_DOCS", picked));
            finish();
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(done);
        setContentView(screen);
    }

    // The files of a folder and its folders: images for photos, the others for documents
    private void collect(File folder, boolean photos) {
        File[] found = folder.listFiles();
        if (found == null) return;
        for (File file : found) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) collect(file, photos);
            else if ((type != null && type.startsWith("image/")) == photos) files.add(file);
        }
    }
}
