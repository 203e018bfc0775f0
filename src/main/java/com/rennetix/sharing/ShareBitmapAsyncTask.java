/*
 * Runs in two phases around one cache file. doInBackground writes the bitmap and turns the file
 * into a content URI, or returns null on any write error. onPostExecute then runs on the main
 * thread and either opens the share chooser or shows an error toast. The activity and bitmap stay
 * referenced until the task ends, and the listener is told after either outcome.
 */
package com.rennetix.sharing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.rennetix.R;
import com.rennetix.utils.AlertUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited photo as a JPEG into the cache folder off the main thread, then opens the
 * share chooser for it and tells the listener.
 */
public class ShareBitmapAsyncTask extends AsyncTask<Void, Void, Uri> {
    private Activity activity;
    private Bitmap bitmap;
    private ShareFinishedListener listener;

    public ShareBitmapAsyncTask(Activity activity, Bitmap bitmap, ShareFinishedListener listener) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected Uri doInBackground(Void... params) {
        // The file name is fixed, so each share overwrites the previous photo and only the latest
        // one stays in the cache.
        File file = new File(activity.getCacheDir(), "shared_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 on the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A null result makes onPostExecute show the generic error instead of the chooser.
            return null;
        }
        // The authority built here must match a FileProvider declared for this package, or
        // getUriForFile fails.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_to)));
        } else {
            AlertUtils.shortToast(R.string.err_generic);
        }
        // Runs after success and after failure alike, so the caller can always reset its state
        // here.
        if (listener != null) {
            listener.onShareFinished();
        }
    }
}
