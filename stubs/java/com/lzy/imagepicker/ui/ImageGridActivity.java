// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (a device stand-in): lists the image files
// in the app's external dirs and the shared Pictures and DCIM dirs; a tap returns the chosen file
// as ImagePicker's result (code 1004, "extra_result_items" = ArrayList<ImageItem>).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class ImageGridActivity extends Activity {
    private final ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike the library's image grid, which shows thumbnails from the media store, this stub
        // lists file names only. It walks these four folders and their non-hidden subfolders up to
        // three levels down, sorts the files newest first, returns a single file per tap, and
        // ignores the picker's camera, crop and multi-select settings.
        super.onCreate(savedInstanceState);
        ArrayList<File> dirs = new ArrayList<>();
        dirs.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        dirs.add(getExternalFilesDir(null));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        for (File dir : dirs) collect(dir, 3);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<String> names = new ArrayList<>();
        for (File f : files) names.add(f.getName());
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = new ImageItem();
                item.path = files.get(position).getAbsolutePath();
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                finish();
            }
        });
        setContentView(files.isEmpty() ? empty : list);
    }

    private void collect(File dir, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                if (depth > 0 && !name.startsWith(".")) collect(f, depth - 1);
            } else if (name.matches(".*\\.(jpe?g|png|gif|bmp|webp)") && !files.contains(f)) {
                files.add(f);
            }
        }
    }
}
