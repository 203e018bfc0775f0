package com.rennetix.networking;

import android.os.AsyncTask;
import android.util.Log;

import com.rennetix.RenneTix;
import com.rennetix.interfaces.IFileDownload;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads one URL to a local path on a worker thread and reports progress and the outcome to the
 * IFileDownload listener on the UI thread.
 */
public class FileDownloader extends AsyncTask<Void, Integer, Long> {
    public static final String TAG = "FileDownloader";
    private String mHttpUrl;
    private IFileDownload fileDownload;
    private String mLocalPath;

    public FileDownloader(String httpUrl, String localPath, IFileDownload download) {
        this.mHttpUrl = httpUrl;
        this.fileDownload = download;
        this.mLocalPath = localPath;
    }

    @Override
    protected Long doInBackground(Void... params) {
        // The result is the byte count written, or null when the download failed.
        return downloadFile(mHttpUrl, mLocalPath);
    }

    @Override
    protected void onPostExecute(Long result) {
        // Only a null result reaches handleFailure. A cancelled task gets onCancelled from
        // AsyncTask instead of this method.
        if (result == null) {
            fileDownload.handleFailure();
        }
        else {
            fileDownload.handleSuccess();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Receives a whole percentage from 0 to 100, and only when the server sent a content
        // length.
        fileDownload.handleProgress(progress[0]);
    }

    /**
     * Returns the number of bytes written, or null when any exception is caught. A cancelled task
     * returns the partial count.
     */
    private Long downloadFile(String downloadUrl, String fileName) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        try {
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("accept", "application/json");
            // Sends the app's current session token with the request.
            connection.setRequestProperty("authorization", RenneTix.get().getToken());
            connection.connect();

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // Truncates or creates the file at fileName. A partial file is left behind on error or
            // cancel.
            output = new FileOutputStream(fileName);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // stop early if the task was cancelled
                if (isCancelled()) {
                    Log.d(TAG, "Canceled async file download thread");
                    // The last chunk read is dropped, so the file holds only the bytes counted in
                    // total.
                    break;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
            return total;
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedUrl exception : " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException : " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Generic exception : " + e.getMessage());
        } finally {
            // Output is closed first so buffered bytes reach the file even if closing the input
            // fails.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException e) {
                Log.e(TAG, "IOException : " + e.getMessage());
            }

            // Always runs, even after a failed connect or a cancel.
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }
}
