/*
 * Shows an image kept in a folder under the app's external files directory, and downloads it on a
 * worker thread when no copy is stored there. getImage takes the file name from the last part of
 * the given path. If that file exists it is set on the view at once; if not, a DownloadFile task
 * is started with the url field, so setUrl has to be called before getImage. DownloadFile takes
 * its own file name from that url, writes the download to the same folder, decodes the saved file
 * and posts the bitmap back to the view. setDefaultImage shows the bundled logo instead.
 */
package com.ralvavel.kpmgindia.AboutUs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AboutUsImageDownload extends ImageView {

    /**
     * Used to resolve the external files directory, both here and in the inner task.
     */
    Context context;
    ProgressDialog mProgressDialog;
    /**
     * Holds the download source. It stays null until setUrl is called, and both the download and
     * the task's file name are taken from it.
     */
    String url;

    public AboutUsImageDownload(Context con) {
        super(con);
        this.context = con;

    }

    public void setUrl(String url) {
        this.url = url;

    }

    @SuppressLint({"SdCardPath", "SdCardPath", "NewApi", "NewApi", "NewApi"})
    public void getImage(View v, String path) {
        // Set before the folders are created, so a failure there still leaves a usable path. The
        // later assignment stores the same value again.
        String storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Article";
        // Only the part after the last slash is used, so "a/b/logo.png" becomes "logo.png".
        String fileName = getFileName(path);
        try {
            // mkdir creates only one directory level, so the top folder is created before the
            // folders inside it; Image/Article uses mkdirs, as its Image parent is not made here.
            File folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia");
            if (!folder.exists()) {
                folder.mkdir();
            }
            File folder1 = new File(context.getExternalFilesDir(null)+ "/KPMGIndia/Article");
            if (!folder1.exists()) {
                folder1.mkdir();
            }
            File folder2 = new File(context.getExternalFilesDir(null)+ "/KPMGIndia/Image/Article");

            if (!folder2.exists()) {
                folder2.mkdirs();
            }
            storagePath = context.getExternalFilesDir(null)+ "/KPMGIndia/Image/Article";
        } catch (Exception e) {
        }
        try {
            File f = new File(storagePath + "/" + fileName);
            if (f.exists()) {
                try {
                    GlobalData.printMessage("File Present: " + f.getAbsolutePath());
                    setImageURI(Uri.parse(f.getAbsolutePath()));
                } catch (Exception e) {
                    GlobalData.printError("", e);
                }
            }
            else {
                // execute returns at once, so getImage ends before the image exists; the task sets
                // the bitmap later through post.
                DownloadFile downloadFile = new DownloadFile(url);
                downloadFile.execute(url);
                // This relaxes StrictMode only for the calling thread, after the task has been
                // started; the network reads themselves run in doInBackground.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
        } catch (Exception e) {
            GlobalData.printError("", e);
        }
    }

    /**
     * Clears the background to transparent and shows the bundled drawable, for use in place of a
     * downloaded picture.
     */
    public void setDefaultImage() {
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setImageDrawable(getResources().getDrawable(R.drawable.kpmglogo));
    }

    /**
     * Checks the cache again on a worker thread. Otherwise it streams sUrl[0] into
     * storagePath/fileName and then decodes the saved file. The image is set on the UI thread.
     */
    class DownloadFile extends AsyncTask<String, Integer, String> {
        int current = 0;
        String fileUrl;
        Bitmap bmImg;
        String fpath;
        boolean show = false;

        public DownloadFile(String fileUrl) {
            this.fileUrl = fileUrl;

        }

        @SuppressLint({"SdCardPath", "NewApi"})
        @TargetApi(9)
        @Override
        protected String doInBackground(String... sUrl) {

            try {
                // The file name is taken from fileUrl here, not from the path given to getImage,
                // so both must end in the same name for the cache check to line up.
                String storagePath = context.getExternalFilesDir(null) + "/KPMGIndia/Image/Article";
                String fileName = getFileName(fileUrl);
                try {
                    File folder = new File(context.getExternalFilesDir(null) + "/KPMGIndia");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    File folder1 = new File(context.getExternalFilesDir(null)+ "/KPMGIndia/Article");
                    if (!folder1.exists()) {
                        folder1.mkdir();
                    }
                    File folder2 = new File(context.getExternalFilesDir(null)+ "/KPMGIndia/Image/Article");

                    if (!folder2.exists()) {
                        folder2.mkdirs();
                    }
                    storagePath = context.getExternalFilesDir(null)+ "/KPMGIndia/Image/Article";
                } catch (Exception e) {
                }
                try {
                    File f = new File(storagePath + "/" + fileName);
                    // The file may have been written after getImage checked for it, so a copy
                    // found now is decoded rather than fetched again.
                    if (f.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                        // The bitmap is decoded on the worker thread, but views may only be
                        // changed on the UI thread, so the setter is posted to it.
                        post(() -> setImageBitmap(myBitmap));
                    }
                    else {
                        URL url = new URL(sUrl[0]);
                        URLConnection connection = url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        // This is -1 when the server sends no length, which makes the progress
                        // values negative. A length of 0 makes the division below throw, and that
                        // exception is logged by the catch, which removes the partial file.
                        int fileLength = connection.getContentLength();
                        // download the file
                        InputStream input = new BufferedInputStream(url.openStream());
                        // FileOutputStream creates the file or truncates an older one, and it goes
                        // straight under its final name while the download is still running.
                        OutputStream output = new FileOutputStream(storagePath + "/" + fileName);
                        byte data[] = new byte[512];
                        long total = 0;
                        int count;
                        // Each pass writes up to 512 bytes. For a 2048-byte image the progress
                        // after the first read is 512 * 100 / 2048 = 25.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            publishProgress((int) (total * 100 / fileLength));
                            output.write(data, 0, count);
                        }
                        // bmImg gets a decode of the connection's own stream, while the view is
                        // set from the saved file below.
                        InputStream in = connection.getInputStream();
                        bmImg = BitmapFactory.decodeStream(in);
                        // The output is flushed and closed before decodeFile, so the decoder reads
                        // a complete file.
                        output.flush();
                        output.close();
                        input.close();
                        Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                        post(() -> setImageBitmap(myBitmap));
                    }
                } catch (Exception e) {
                    // A download that failed part way leaves no file to be taken for the cache.
                    new File(storagePath + "/" + fileName).delete();
                    GlobalData.printError("", e);
                }
            } catch (Exception e) {
                GlobalData.printError("", e);

            }
            return null;
        }

    }


    public String getFileName(String wholePath) {
        int start = wholePath.lastIndexOf('/');
        int end = wholePath.length();
        return wholePath.substring(start + 1, end);
    }
}
