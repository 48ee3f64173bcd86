/*
 * Holds one shared set of ad and media helper objects, all built eagerly in the constructor and
 * exposed as final fields. The constructor first creates every object into locals and then assigns
 * them, so each field is set exactly once. One of those objects, the device-info implementation,
 * is chosen by the running platform's SDK level. Every other component is a fresh object per
 * AdComponents instance, except the default sink, which is a shared singleton.
 */
package app.ads2;

import adbase.BufferPool;
import adbase.RequestQueue;

import adutil.ClockSource;
import adutil.DeviceInfo;
import adutil.DeviceInfoApi24;
import adutil.DeviceInfoApi26;
import adutil.DeviceInfoApi28;
import adutil.DeviceInfoApi30;
import adutil.ImageLoader;
import adutil.ParserRegistry;

import android.os.Build;

import androidx.recyclerview.widget.c_2;

import bitmap.BitmapSource;

import clip.ClipHelper;

import com.bumptech.glide.manager.t_2;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.p8_2;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.vn;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.yj0;

import factory.ViewFactory;

import render.Renderer;

import sink.DefaultSink;

import store.FileStore;

public final class AdComponents {
    /**
     * Created when the class is initialised. The constructor is public, so other instances can
     * exist, and each one builds its own separate set of components.
     */
    public static final AdComponents INSTANCE = new AdComponents();
    public final BufferPool bufferPool;
    public final RequestQueue requestQueue;
    public final ParserRegistry parserRegistry;
    public final sk signalSink;
    public final DeviceInfo deviceInfo;
    public final t_2 connectivityMonitor;
    public final nr lifecycleTracker;
    public final ClockSource clockSource;
    public final yj0 scheduler;
    public final DefaultSink defaultSink;
    public final c_2 recyclerPool;
    public final ViewFactory viewFactory;
    public final ImageLoader imageLoader;
    public final p8_2 adCache;
    public final sk eventBus;
    public final vn thresholdPolicy;
    public final Renderer renderer;
    public final ClipHelper clipHelper;
    public final RequestQueue pathResolver;
    public final sk dispatcher;
    public final FileStore fileStore;
    public final xe0 sessionTracker;
    public final uq mediaCodecHelper;
    public final BitmapSource bitmapSource;
    public final rt frameCounter;
    public final sk tracker;

    public AdComponents() {
        BufferPool bufferPool = new BufferPool(6);
        RequestQueue requestQueue = new RequestQueue(8);
        ParserRegistry parserRegistry = new ParserRegistry();
        // Four distinct sk objects are made the same way, with a null argument: this one,
        // eventBus, dispatcher and tracker. They share no instance.
        sk signalSink = new sk((Object) null);
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the highest matching API variant by testing from the newest threshold down. For
        // example, SDK 29 fails the 30 check and passes the 28 check, giving DeviceInfoApi28. SDK
        // 23 passes none, giving the base DeviceInfo.
        DeviceInfo deviceInfo = sdkInt >= 30 ? new DeviceInfoApi30() : sdkInt >= 28 ? new DeviceInfoApi28() : sdkInt >= 26 ? new DeviceInfoApi26() : sdkInt >= 24 ? new DeviceInfoApi24() : new DeviceInfo();
        t_2 connectivityMonitor = new t_2(2);
        nr lifecycleTracker = new nr();
        ClockSource clockSource = new ClockSource();
        yj0 scheduler = new yj0();
        // Not constructed here: every AdComponents instance refers to the same DefaultSink object.
        DefaultSink defaultSink = DefaultSink.INSTANCE;
        c_2 recyclerPool = new c_2(1);
        ViewFactory viewFactory = new ViewFactory(23);
        ImageLoader imageLoader = new ImageLoader();
        p8_2 adCache = new p8_2();
        sk eventBus = new sk((Object) null);
        vn thresholdPolicy = new vn(6);
        ClipHelper clipHelper = new ClipHelper();
        Renderer renderer = new Renderer();
        // A second RequestQueue, separate from requestQueue and built with 7 instead of 8. Code
        // using one queue does not see the other's contents.
        RequestQueue pathResolver = new RequestQueue(7);
        new BufferPool(7);
        sk dispatcher = new sk((Object) null);
        FileStore fileStore = new FileStore(2);
        xe0 sessionTracker = new xe0(2);
        new ViewFactory(13);
        uq mediaCodecHelper = new uq();
        BitmapSource bitmapSource = new BitmapSource();
        rt frameCounter = new rt();
        sk tracker = new sk((Object) null);
        this.bufferPool = bufferPool;
        this.requestQueue = requestQueue;
        this.parserRegistry = parserRegistry;
        this.signalSink = signalSink;
        this.deviceInfo = deviceInfo;
        this.connectivityMonitor = connectivityMonitor;
        this.lifecycleTracker = lifecycleTracker;
        this.clockSource = clockSource;
        this.scheduler = scheduler;
        this.defaultSink = defaultSink;
        this.recyclerPool = recyclerPool;
        this.viewFactory = viewFactory;
        this.imageLoader = imageLoader;
        this.adCache = adCache;
        this.eventBus = eventBus;
        this.thresholdPolicy = thresholdPolicy;
        this.renderer = renderer;
        this.clipHelper = clipHelper;
        this.pathResolver = pathResolver;
        this.dispatcher = dispatcher;
        this.fileStore = fileStore;
        this.sessionTracker = sessionTracker;
        this.mediaCodecHelper = mediaCodecHelper;
        this.bitmapSource = bitmapSource;
        this.frameCounter = frameCounter;
        this.tracker = tracker;
    }
}
