/*
 * Holds the resource id lists behind the sharing screen's two pickers and a temp-file helper.
 * DATA_OVERLAY_IDS lists eleven overlay thumbnails whose positions setDataOverlay maps to view
 * holder setups. STICKER_THUMBNAIL_IDS and STICKER_IDS are parallel lists of seven, so a thumbnail
 * position picks the full sticker at the same index through getStickerId.
 */
package com.rennetix.sharing;

import android.os.Environment;

import com.rennetix.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SharingHelper {

    /**
     * The list skips overlay_thumbnail_09, so positions 8, 9 and 10 hold thumbnails 10, 11 and 12.
     */
    public static List<Integer> DATA_OVERLAY_IDS = Arrays.asList(R.mipmap.overlay_thumbnail_01,
            R.mipmap.overlay_thumbnail_02,
            R.mipmap.overlay_thumbnail_03,
            R.mipmap.overlay_thumbnail_04,
            R.mipmap.overlay_thumbnail_05,
            R.mipmap.overlay_thumbnail_06,
            R.mipmap.overlay_thumbnail_07,
            R.mipmap.overlay_thumbnail_08,
            R.mipmap.overlay_thumbnail_10,
            R.mipmap.overlay_thumbnail_11,
            R.mipmap.overlay_thumbnail_12);

    public static List<Integer> STICKER_THUMBNAIL_IDS = Arrays.asList(R.mipmap.sticker_all_you_need_thumbnail,
            R.mipmap.sticker_im_doing_this_thumbnail,
            R.mipmap.sticker_kings_of_pain_thumbnail,
            R.mipmap.sticker_life_is_a_climb_thumbnail,
            R.mipmap.sticker_no_brakes_thumbnail,
            R.mipmap.sticker_pedal_damn_it_thumbnail,
            R.mipmap.sticker_shut_up_legs_thumbnail);

    public static List<Integer> STICKER_IDS = Arrays.asList(R.mipmap.sticker_all_you_need,
            R.mipmap.sticker_im_doing_this,
            R.mipmap.sticker_kings_of_pain,
            R.mipmap.sticker_life_is_a_climb,
            R.mipmap.sticker_no_brakes,
            R.mipmap.sticker_pedal_damn_it,
            R.mipmap.sticker_shut_up_legs);

    /**
     * Creates an empty, uniquely named temp_pic file ending in .jpg in the public Pictures
     * directory and returns null when creation fails, which loadPhotoFromGallery checks.
     */
    public static File createTempPictureFile() {
        try {
            return File.createTempFile("temp_pic", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Negative or too-large positions fall back to the first sticker; for example position 9 with
     * seven stickers returns sticker_all_you_need.
     */
    public static Integer getStickerId(int position) {
        if (position < 0 || position >= STICKER_IDS.size()) return STICKER_IDS.get(0);
        return STICKER_IDS.get(position);
    }

}
