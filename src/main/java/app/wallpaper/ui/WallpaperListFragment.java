/*
 * Fragment showing a three-column grid of wallpapers read from a Firebase Realtime Database node
 * chosen by two flags. newInstance stores the flags as arguments, onCreate reads them back, and
 * onAttach keeps the context. onCreateView then builds the views, picks the node, sets up the grid
 * and posts delayedLoader to run 200 ms later. The sound switch mirrors the isenabled boolean in
 * the change_sound preferences and is re-read on each resume.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import model.WallpaperItem;
import tasks.DelayedTask;

/**
 * A fragment representing a list of Items.
 */
public class WallpaperListFragment extends Fragment {

    public ArrayList<WallpaperItem> videoItems;
    public boolean isVideoWallpaper = false;
    public ProgressBar progressBar;
    public boolean isCategory=false;
    /**
     * Set in onAttach. isNetworkAvailable and the sound preference code read it, so they need the
     * fragment attached.
     */
    public Context context;
    public ArrayList<WallpaperItem> categoryItems;
    public RecyclerView recyclerView;
    public DatabaseReference wallpaperSource;
    public WallpaperAdapter wallpaperAdapter;
    public SwitchCompat soundSwitch;
    public LottieAnimationView noInternetAnimation;

    /**
     * Posted 200 ms after the view is created, in onCreateView().
     */
    public final DelayedTask delayedLoader = new DelayedTask(3, this);

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public WallpaperListFragment() {
    }


    /**
     * The arguments are read back in onCreate(), and the keys must match the ones used there.
     */
    public static WallpaperListFragment newInstance(boolean isVideoWallpaper,boolean isCategory) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle args = new Bundle();
        // Each flag is stored under its key.
        args.putBoolean("isVideoWallpaper", isVideoWallpaper);
        args.putBoolean("isCategory",isCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments both flags stay false, which selects the BTS_Wallpaper node.
        if (this.getArguments()!=null) {
            isVideoWallpaper = this.getArguments().getBoolean("isVideoWallpaper");
            isCategory=this.getArguments().getBoolean("isCategory");
        }



    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        // Recreated on every onCreateView, so a rebuilt view starts with empty lists.
        videoItems = new ArrayList<>();
        categoryItems=new ArrayList<>();

        this.recyclerView =  view.findViewById(R.id.bts_recycler);
        CardView cardView =  view.findViewById(R.id.card_enable_sound);
        noInternetAnimation=view.findViewById(R.id.no_internet);

        progressBar=view.findViewById(R.id.loadingBar);



        String wallpaperType_dir;
        // The video flag wins over the category flag: both true gives Video_Wallpaper with the
        // sound card shown. Otherwise isCategory picks Categories, and false picks BTS_Wallpaper.
        if (isVideoWallpaper) {
            cardView.setVisibility(View.VISIBLE);
            wallpaperType_dir = "Video_Wallpaper";
        }else {
            cardView.setVisibility(View.GONE);
            wallpaperType_dir=isCategory?"Categories":"BTS_Wallpaper";
        }
        wallpaperSource = FirebaseDatabase.getInstance().getReference(wallpaperType_dir);
        // Three spans per row; SpanSizeProvider supplies each position's span size, so an item can
        // cover more than one column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

        gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(1,this));
        recyclerView.setLayoutManager(gridLayoutManager);

        // The progress bar is shown only when a network is connected; offline it stays as the
        // layout defines it.
        if (isNetworkAvailable()){
            progressBar.setVisibility(View.VISIBLE);
        }

        // new Handler() uses the calling thread's looper, here the main thread, so delayedLoader
        // runs on the UI thread about 200 ms later.
        new Handler().postDelayed(delayedLoader,200);

        soundSwitch=view.findViewById(R.id.switchEnableSound);
        // Initial state comes from the stored preference, false if never set.
        SharedPreferences sharedPreferences=context.getSharedPreferences("change_sound",Context.MODE_PRIVATE);
        soundSwitch.setChecked(sharedPreferences.getBoolean("isenabled" ,false));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // a write.
        soundSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    SharedPreferences preferences=context.getSharedPreferences("change_sound",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if(isChecked){
                        editor.putBoolean("isenabled",true);

                    }
                    else {
                        editor.putBoolean("isenabled",false);

                    }
                    // apply() saves the edit asynchronously without blocking the UI thread.
                    editor.apply();
                });

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView() has created the view.
        if(soundSwitch!=null) {
            // Re-reads the preference so a change made elsewhere shows on return. If the value
            // differs, the listener fires and stores the same value again.
            SharedPreferences sharedPreferences = context.getSharedPreferences("change_sound", Context.MODE_PRIVATE);
            soundSwitch.setChecked(sharedPreferences.getBoolean("isenabled", false));

        }
    }

    /**
     * Returns false when the fragment has no context or the system returns no ConnectivityManager;
     * otherwise it returns true only for an active network that is connected.
     */
    private boolean isNetworkAvailable() {
        if(context==null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager!=null){
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }

}
