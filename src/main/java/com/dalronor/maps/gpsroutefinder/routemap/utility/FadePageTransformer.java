/*
 * Cross-fades ViewPager2 pages in place instead of sliding them, fading each page linearly with
 * its distance from the centered position.
 */
package com.dalronor.maps.gpsroutefinder.routemap.utility;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class FadePageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the pager's scroll offset; for example, position 0.5 on a 400px page gives -200.
        page.setTranslationX(-page.getWidth() * position);
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0);
        } else if (position == 0f) {
            page.setAlpha(1f);
        } else {
            page.setAlpha(1.0f - Math.abs(position));
        }
    }
}
