// Stand-in for the SmoothViewpager library (not served): a ViewPager.
package com.av.smoothviewpager.Smoolider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SmoothViewpager extends ViewPager {
    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
