/*
 * Lets the user compose a shareable picture of a ride: the ride's route image or a gallery photo
 * fills imgPhoto, and a data overlay or a sticker is drawn over it. One RecyclerView, rvStickers,
 * shows either the data-overlay adapter or the sticker adapter; currentOption records which, and
 * the two tab handlers swap the adapter and recolor the tab labels. Selecting a data overlay runs
 * setDataOverlay, which shows one of four overlay view holders and fills it from the ride model
 * passed in the intent. share snapshots relPhoto into a bitmap and hands it to
 * ShareBitmapAsyncTask. Until a share has started, back opens a discard dialog instead of leaving.
 */
package com.rennetix.sharing;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivitySharingBinding;
import com.rennetix.dialogs.DiscardPhotoDialogFragment;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.models.v2.Activity;
import com.rennetix.pro.Theme;
import com.rennetix.sharing.viewholder.OverlayType1ViewHolder;
import com.rennetix.sharing.viewholder.OverlayType2ViewHolder;
import com.rennetix.sharing.viewholder.OverlayType3ViewHolder;
import com.rennetix.sharing.viewholder.OverlayType4ViewHolder;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.widgets.SquareHImageView;
import com.rennetix.widgets.StickerView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class SharingActivity extends BaseThemeActivity {


    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 11;
    /**
     * Request code for the gallery picker; onActivityResult acts on it only together with
     * RESULT_OK.
     */
    public static final int REQUEST_CHOOSE_IMAGE = 1001;

    /**
     * The view fields are package-visible rather than private because the view binder in this
     * package assigns them directly.
     */
    TextView txtTitle;
    TextView txtAction;
    RelativeLayout relPhoto;
    SquareHImageView imgPhoto;
    RelativeLayout relOverlay;
    SquareHImageView imgOverlay;
    RelativeLayout relOverlayType1;
    RelativeLayout relOverlayType2;
    RelativeLayout relOverlayType3;
    RelativeLayout relOverlayType4;
    StickerView imgSticker;
    RecyclerView rvStickers;
    TextView txtDataOverlay;
    TextView txtStickers;
    ImageView imgPickPhoto;
    ImageView imgShowRoute;
    RelativeLayout relSpinnerOverlay;
    ImageView imgLogo;

    /**
     * Ride model read from the "activity" extra; it stays null when there are no extras, and
     * setDataOverlay hands it to the view holders unchecked.
     */
    private Activity activity;
    /**
     * Each holder is bound once in onCreate to its own overlay container and then shown, hidden
     * and filled by setDataOverlay.
     */
    OverlayType1ViewHolder overlayType1ViewHolder;
    OverlayType2ViewHolder overlayType2ViewHolder;
    OverlayType3ViewHolder overlayType3ViewHolder;
    OverlayType4ViewHolder overlayType4ViewHolder;

    /**
     * Which list rvStickers currently shows; OPTION_NONE is only the start value, so the check at
     * the end of onCreate always passes.
     */
    private static final int OPTION_NONE = -1;
    private static final int OPTION_DATA_OVERLAYS = 0;
    private static final int OPTION_STICKERS = 1;

    /**
     * Both adapters share the OverlaysAdapter class and differ only in their id list and selection
     * listener.
     */
    private OverlaysAdapter dataOverlaysAdapter;
    private OverlaysAdapter stickersAdapter;

    private int currentOption = OPTION_NONE;

    /**
     * Copy of the last relPhoto snapshot made by setEditedPhoto; share passes it to
     * ShareBitmapAsyncTask.
     */
    private Bitmap photo;
    /**
     * File Uri of the temp picture given to the picker as EXTRA_OUTPUT; onActivityResult loads it
     * when the result carries no Uri.
     */
    private Uri uri;

    /**
     * Set when a share starts, not when it finishes, so back exits without the discard dialog even
     * while sharing is still running.
     */
    private boolean isShared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set here before ButterKnife.bind, which looks the views up in
        // it.
        ActivitySharingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sharing);
        binding.setTheme(Theme.get());


        // Fills every view field and click listener; all view access below depends on this call.
        ButterKnife.bind(this);

        // Without extras nothing is loaded and no error is shown; with extras, a missing model or
        // empty image path gives a toast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            activity = extras.getParcelable("activity");
            if (activity != null && !TextUtils.isEmpty(activity.getRideImagePath())) {
                Picasso.get().load(activity.getRideImagePath()).into(imgPhoto);
            } else AlertUtils.longToast(R.string.err_generic);
        }
        txtTitle.setText(R.string.share_to);
        txtTitle.setTypeface(FontManager.get().gtRegular);

        txtAction.setText(R.string.share_photo);
        txtAction.setTypeface(FontManager.get().gtRegular);
        txtAction.setTextColor(Theme.get().valueColorsMain);

        // Horizontal strip whose items keep a fixed size; removing the item animator stops change
        // animations when the adapter updates items.
        LinearLayoutManager llmOverlays = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvStickers.setHasFixedSize(true);
        rvStickers.setItemAnimator(null);
        rvStickers.setLayoutManager(llmOverlays);

        txtDataOverlay.setTypeface(FontManager.get().gtRegular);
        txtStickers.setTypeface(FontManager.get().gtRegular);

        overlayType1ViewHolder = new OverlayType1ViewHolder();
        overlayType1ViewHolder.bind(relOverlayType1);

        overlayType2ViewHolder = new OverlayType2ViewHolder();
        overlayType2ViewHolder.bind(relOverlayType2);

        overlayType3ViewHolder = new OverlayType3ViewHolder();
        overlayType3ViewHolder.bind(relOverlayType3);

        overlayType4ViewHolder = new OverlayType4ViewHolder();
        overlayType4ViewHolder.bind(relOverlayType4);

        dataOverlaysAdapter = new OverlaysAdapter(this);
        dataOverlaysAdapter.setData(SharingHelper.DATA_OVERLAY_IDS);
        // Positions here index DATA_OVERLAY_IDS; removing an overlay hides the whole relOverlay
        // container and leaves the holders as they were last set.
        dataOverlaysAdapter.setOverlaySelectedListener(new OverlaySelectedListener() {
            @Override
            public void onOverlaySelected(int position) {
                setDataOverlay(position);
            }

            @Override
            public void onOverlayRemoved(int position) {
                relOverlay.setVisibility(View.GONE);
            }
        });

        stickersAdapter = new OverlaysAdapter(this);
        stickersAdapter.setData(SharingHelper.STICKER_THUMBNAIL_IDS);
        // The sticker position indexes STICKER_THUMBNAIL_IDS and maps to the full-size sticker at
        // the same index through getStickerId; removing a sticker hides it and restores the bottom
        // gradient.
        stickersAdapter.setOverlaySelectedListener(new OverlaySelectedListener() {
            @Override
            public void onOverlaySelected(int position) {
                imgSticker.setVisibility(View.VISIBLE);
                imgSticker.setImageResource(SharingHelper.getStickerId(position));
                imgOverlay.setImageResource(R.mipmap.image_overlay);
                rvStickers.smoothScrollToPosition(position);
            }

            @Override
            public void onOverlayRemoved(int position) {
                imgSticker.setVisibility(View.GONE);
                imgOverlay.setImageResource(R.mipmap.gradient_bottom);
            }
        });

        // Activates the data-overlay tab at start, but unlike onDataOverlayClicked it does not
        // call onItemClicked(0).
        if (currentOption != OPTION_DATA_OVERLAYS) {
            currentOption = OPTION_DATA_OVERLAYS;
            txtDataOverlay.setTextColor(Theme.get().howToUseTitle);
            // The fixed gray marks the inactive tab, while the active tab takes the theme's
            // howToUseTitle color.
            txtStickers.setTextColor(Color.parseColor("#7b808e"));
            rvStickers.setAdapter(dataOverlaysAdapter);
        }
    }

    /**
     * Does nothing when the data-overlay tab is already active; otherwise swaps rvStickers to that
     * adapter and calls onItemClicked(0) on it.
     */
    public void onDataOverlayClicked() {
        if (currentOption != OPTION_DATA_OVERLAYS) {
            currentOption = OPTION_DATA_OVERLAYS;
            txtDataOverlay.setTextColor(Theme.get().howToUseTitle);
            txtStickers.setTextColor(Color.parseColor("#7b808e"));
            rvStickers.setAdapter(dataOverlaysAdapter);
            dataOverlaysAdapter.onItemClicked(0);
        }
    }

    // Positions follow the order of SharingHelper.DATA_OVERLAY_IDS
    public void setDataOverlay(int position) {
        // Positions 0 to 4 use the type 1 holder with its five setups, 5 uses type 2, 6 to 8 type
        // 3 and 9 to 10 type 4; for example position 7 shows only relOverlayType3 and calls its
        // setupOverlay2.
        relOverlay.setVisibility(View.VISIBLE);
        // Keeps the chosen thumbnail scrolled into view.
        rvStickers.smoothScrollToPosition(position);
        switch (position) {
            case 0:
                // Each case shows one holder and hides the other three before setting it up, so
                // only one overlay layout is visible at a time.
                overlayType1ViewHolder.show();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType1ViewHolder.setupOverlay1(activity);
                break;
            case 1:
                overlayType1ViewHolder.show();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType1ViewHolder.setupOverlay2(activity);
                break;
            case 2:
                overlayType1ViewHolder.show();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType1ViewHolder.setupOverlay3(activity);
                break;
            case 3:
                overlayType1ViewHolder.show();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType1ViewHolder.setupOverlay4(activity);
                break;
            case 4:
                overlayType1ViewHolder.show();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType1ViewHolder.setupOverlay5(activity);
                break;
            case 5:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.show();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.hide();
                overlayType2ViewHolder.setupOverlay1(activity);
                break;
            case 6:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.show();
                overlayType4ViewHolder.hide();
                overlayType3ViewHolder.setupOverlay1(activity);
                break;
            case 7:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.show();
                overlayType4ViewHolder.hide();
                overlayType3ViewHolder.setupOverlay2(activity);
                break;
            case 8:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.show();
                overlayType4ViewHolder.hide();
                overlayType3ViewHolder.setupOverlay3(activity);
                break;
            case 9:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.show();
                overlayType4ViewHolder.setupOverlay1(activity);
                break;
            case 10:
                overlayType1ViewHolder.hide();
                overlayType2ViewHolder.hide();
                overlayType3ViewHolder.hide();
                overlayType4ViewHolder.show();
                overlayType4ViewHolder.setupOverlay2(activity);
                break;
            // Any other position makes relOverlay visible and scrolls the list but leaves every
            // holder unchanged.
            default:
                break;
        }
    }

    /**
     * Mirrors onDataOverlayClicked for the sticker tab and also switches imgOverlay to
     * image_overlay; relOverlay's visibility is not touched here.
     */
    public void onStickersClicked() {
        if (currentOption != OPTION_STICKERS) {
            currentOption = OPTION_STICKERS;
            txtDataOverlay.setTextColor(Color.parseColor("#7b808e"));
            txtStickers.setTextColor(Theme.get().howToUseTitle);
            rvStickers.setAdapter(stickersAdapter);
            stickersAdapter.onItemClicked(0);
            imgOverlay.setImageResource(R.mipmap.image_overlay);
        }
    }

    /**
     * When permission is already granted the picker opens at once; otherwise the flow continues in
     * onRequestPermissionsResult.
     */
    public void checkPermissionAndLoadPhotoFromGallery() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadPhotoFromGallery();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},  PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this activity's storage request code is handled; an empty result array or a denial
        // shows a toast instead of opening the picker.
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_STORAGE: {
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadPhotoFromGallery();
                } else AlertUtils.longToast(R.string.external_storage_permission_denied);
                break;
            }
        }
    }

    /**
     * Builds an ACTION_PICK intent for gallery images whose crop extras ask for a 1:1 crop at 1080
     * by 1080 pixels.
     */
    public void loadPhotoFromGallery() {
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        chooseImageIntent.putExtra("crop", "true");
        chooseImageIntent.putExtra("aspectX", 1);
        chooseImageIntent.putExtra("aspectY", 1);
        chooseImageIntent.putExtra("outputX", 1080);
        chooseImageIntent.putExtra("outputY", 1080);

        // When no temp file can be made the picker is not launched and only a toast is shown.
        File f = SharingHelper.createTempPictureFile();
        if (f != null) {
            // The Uri is stored before the picker starts so onActivityResult can fall back to the
            // file.
            uri = Uri.fromFile(f);
            chooseImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                // ActivityNotFoundException is thrown when no installed app handles the pick
                // intent.
                startActivityForResult(chooseImageIntent, REQUEST_CHOOSE_IMAGE);
            } catch (ActivityNotFoundException e) {
                AlertUtils.shortToast(R.string.err_generic);
            }
        } else {
            AlertUtils.longToast(R.string.err_generic);
        }

    }

    /**
     * Reloads the ride's route image over any picked photo and swaps the buttons back, the reverse
     * of the swap at the end of onActivityResult.
     */
    public void showRoute() {
        if (activity != null && !TextUtils.isEmpty(activity.getRideImagePath())) {
            Picasso.get().load(activity.getRideImagePath()).into(imgPhoto);
            imgShowRoute.setVisibility(View.GONE);
            imgPickPhoto.setVisibility(View.VISIBLE);
        } else AlertUtils.longToast(R.string.err_generic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves the current photo and buttons unchanged.
        if (requestCode == REQUEST_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            try {
                // A null data intent or Uri leaves bitmap null, so the temp file is loaded instead.
                Bitmap bitmap = (data != null && data.getData() != null)
                        ? MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()) : null;

                // A decoded bitmap is shown at once; otherwise Picasso loads the temp file Uri in
                // the background.
                if (bitmap != null) imgPhoto.setImageBitmap(bitmap);
                else Picasso.get().load(uri).into(imgPhoto);
            } catch (Exception e) {
                // A decode or read error only shows a toast, and the buttons below are still
                // swapped.
                AlertUtils.shortToast(R.string.err_generic);
            }

            // After a pick, the pick button gives way to the show-route button so the user can
            // return to the route image.
            imgPickPhoto.setVisibility(View.GONE);
            imgShowRoute.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Snapshots relPhoto, which holds the photo, overlay and sticker as drawn; the cache is built
     * before it is read and copied in setEditedPhoto before destroyDrawingCache releases it.
     */
    public void savePhoto() {
        relPhoto.setDrawingCacheEnabled(true);
        relPhoto.buildDrawingCache();
        setEditedPhoto(relPhoto.getDrawingCache());
        relPhoto.destroyDrawingCache();
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * isShared is set first so back no longer asks to discard; the spinner covers the screen until
     * the listener hides it.
     */
    public void share() {
        isShared = true;
        savePhoto();
        relSpinnerOverlay.setVisibility(View.VISIBLE);
        // The bitmap passed here is the copy stored by savePhoto just above.
        new ShareBitmapAsyncTask(this, photo, new ShareFinishedListener() {
            @Override
            public void onShareFinished() {
                FabricUtils.sendShareEvent();
                relSpinnerOverlay.setVisibility(View.GONE);
            }
        }).execute();
    }

    @Override
    public void onBackPressed() {
        // Before any share, back opens the discard dialog: the positive button finishes the
        // activity and the negative one keeps the user here.
        if (isShared) {
            super.onBackPressed();
        } else {
            DiscardPhotoDialogFragment discardPhotoDialogFragment = new DiscardPhotoDialogFragment();
            discardPhotoDialogFragment.setButtonClickCallback(new IButtonClickCallback() {
                @Override
                public void onPositiveButtonClicked() {
                    finish();
                }

                @Override
                public void onNegativeButtonClicked(boolean dontShowAgain) {

                }
            });
            // The tag lets the fragment manager identify this dialog instance.
            discardPhotoDialogFragment.show(getSupportFragmentManager(), "DiscardPhotoDialog");
        }
    }

    /**
     * Copies into a mutable bitmap of the same config so the stored photo stays usable after the
     * drawing cache it came from is destroyed.
     */
    public void setEditedPhoto(Bitmap photo) {
        this.photo = photo.copy(photo.getConfig(), true);
    }
}
