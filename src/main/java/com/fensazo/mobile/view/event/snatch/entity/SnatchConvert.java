/*
 * Maps image records to their URL strings in the same order; the input list must not be null, and
 * null URLs are copied through unchanged.
 */
package com.fensazo.mobile.view.event.snatch.entity;

import com.fensazo.mobile.http.entity.snatch.ActivityTtdjImg;

import java.util.ArrayList;
import java.util.List;

public class SnatchConvert {

    public static List<String> convertImgs(List<ActivityTtdjImg> list) {
        List<String> imgs = new ArrayList<>();
        for (ActivityTtdjImg img : list) {
            String imgUrl = img.getUrl();
            imgs.add(imgUrl);
        }
        return imgs;
    }
}
