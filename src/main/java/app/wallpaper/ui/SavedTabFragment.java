/*
 * Shows the app's saved .jpg and .mp4 files in a three-column grid. onCreateView inflates the
 * shared wallpaper layout, hides its sound card and sets up the grid; onResume rescans the files
 * dir and installs a fresh ItemAdapter, so each resume sees the current files.
 */
package app.wallpaper.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.io.File;
import java.util.ArrayList;

import model.WallpaperItem;

/**
 * The Saved tab: the downloaded .jpg and .mp4 files of the app's files dir, listed again on each
 * resume so new downloads show.
 */
public class SavedTabFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        view.findViewById(R.id.card_enable_sound).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.bts_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<WallpaperItem> items = new ArrayList<>();
        File[] files = requireContext().getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be read, which leaves the grid empty.
        if (files != null) {
            for (File file : files) {
                String path = file.getAbsolutePath();
                // Empty files are skipped, as are all other extensions; each kept file gets its
                // name, its full path as link and an empty category.
                if (file.length() > 0 && (path.endsWith(".jpg") || path.endsWith(".mp4"))) {
                    items.add(new WallpaperItem(file.getName(), path, ""));
                }
            }
        }
        recyclerView.setAdapter(new ItemAdapter(requireContext(), items));
    }
}
