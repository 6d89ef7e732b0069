/*
 * Binds article records to list rows, and can download a PDF into app-private storage and open it
 * in an external viewer. getView inflates a row once, keeps its child views in a WeatherHolder
 * stored as the row tag, and on every call fills the row from the data array. It builds a new
 * image view each time, so a recycled row never shows an earlier article's picture. Rows read the
 * array given to setData, not the one passed to the constructor, so setData must run before the
 * list is displayed. DownloadPDFTask runs on the adapter's context: onPreExecute shows a progress
 * dialog, doInBackground copies the stream to a file, and onPostExecute launches a viewer or shows
 * the error.
 */
package com.ralvavel.kpmgindia.feature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.ThaughtLeadership.ThoughtLeadershipImageDownload;
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FeaturesAdapter extends ArrayAdapter<ThoughLeadership> {

    Context context;
    int layoutResourceId;
    ThoughLeadership data[] = null;
    ThoughLeadership tempdata[] = null;
    ThoughLeadership speaker1 = null;
    ThoughLeadership speaker2 = null;
    ThoughLeadership speaker3 = null;

    /**
     * Supplies the array getView reads. Until this is called, data stays null, so every getView
     * call throws inside its try block and returns an unfilled row.
     */
    public void setData(ThoughLeadership[] data) {
        this.data = data;
    }




    public FeaturesAdapter(Context context, int layoutResourceId, ThoughLeadership[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        WeatherHolder holder = null;
        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are looked up once and kept in the tag; later calls skip findViewById.
        if (row == null) {
            // The context must be an Activity; otherwise this cast throws ClassCastException
            // outside the try block.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new WeatherHolder();
            holder.imagLayout1 = (LinearLayout) row.findViewById(R.id.imgLayout1);
            holder.textView1 = (TextView) row.findViewById(R.id.headerTextView);
            holder.textView2 = (TextView) row.findViewById(R.id.infotextView);
            holder.textView3 = (TextView) row.findViewById(R.id.articaldate);
            // The child views are made non-focusable and non-clickable so a tap goes to the list
            // item and reaches the list's item click listener.
            holder.imagLayout1.setFocusableInTouchMode(false);
            holder.imagLayout1.setFocusable(false);
            holder.imagLayout1.setClickable(false);

            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
            holder.textView2.setFocusableInTouchMode(false);
            holder.textView2.setFocusable(false);
            holder.textView2.setClickable(false);
            holder.textView3.setFocusableInTouchMode(false);
            holder.textView3.setFocusable(false);
            holder.textView3.setClickable(false);

            row.setTag(holder);
        } else {
            holder = (WeatherHolder) row.getTag();
        }

        try {
            // Any exception from here on is logged by the catch below, for example a position
            // outside data or a missing field. The row is then returned showing whatever it
            // already had.
            ThoughLeadership article = data[position];
            // A fresh image view is made for every bind rather than reused from the holder. It
            // starts on the default image before setUrl and getImage are given the address.
            ThoughtLeadershipImageDownload img = new ThoughtLeadershipImageDownload(context);
            img.setDefaultImage();

            img.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // The stored image path is appended to a fixed host prefix to form the full address.
            String url = "http://www.firm.example" + article.getThLeadershipKPMG_Search_Image_URL();
            if (url.equals(""))
                img.setDefaultImage();
            else {
                img.setUrl(url);
                img.getImage(new View(context), url);
            }
            holder.imgIcon1 = img;

            holder.imgIcon1.setFocusableInTouchMode(false);
            holder.imgIcon1.setFocusable(false);
            holder.imgIcon1.setClickable(false);

            // The abstract view's id is replaced by the row position. The row still reaches that
            // view through the holder, so later binds are unaffected.
            holder.textView2.setId(position);

            holder.textView1.setText(article.getThLeadershipTitle().trim());

            holder.textView2.setText(article.getThLeadershipKPMG_Abstract().trim());
            // Article date arrives as M/D/Y and is shown as DD/MM/Y
            String tempStr = article.getThLeadershipKPMG_Article_Date().trim();
            // Example: "3/7/2015" splits into month "3", day "7" and year "2015", and padding
            // gives "07/03/2015". A value with fewer than three parts throws
            // ArrayIndexOutOfBoundsException, which is caught below, and the date text from the
            // row's previous use stays.
            String dateArray[] = tempStr.split("/");
            String month = dateArray[0].trim();
            String day = dateArray[1].trim();
            String year = dateArray[2].trim();
            if (month.length() == 1)
                month = "0" + month;
            if (day.length() == 1)
                day = "0" + day;
            tempStr = day + "/" + month + "/" + year;

            holder.textView3.setText("Article Date:" + tempStr);

            // Clearing the container first keeps exactly one image in it when the row is recycled.
            // Without this, each bind would stack another image view.
            holder.imagLayout1.removeAllViews();
            holder.imagLayout1.setPadding(4, 4, 4, 4);
            holder.imagLayout1.addView(img);

        } catch (Exception e) {
            GlobalData.printError("", e);
        }
        return row;
    }


    /**
     * Returns the text after the last '/'. With no '/', lastIndexOf gives -1, the substring starts
     * at 0 and the whole string is returned. For example "a/b/c.pdf" gives "c.pdf", and empty
     * input gives "".
     */
    public String getFileName(String wholePath) {
        String fileName = "";
        try {
            if (wholePath.length() > 0 && wholePath != null) {
                int start = wholePath.lastIndexOf('/');
                int end = wholePath.length();
                fileName = wholePath.substring(start + 1, end);
            }
        } catch (Exception e) {
        }
        return fileName;
    }

    /**
     * Holds one row's child views. getView sets only imagLayout1, textView1 to textView3 and
     * imgIcon1.
     */
    static class WeatherHolder {
        LinearLayout imagLayout1;
        LinearLayout imageLayout2;
        LinearLayout imageLayout3;
        ImageView imgIcon1;
        ImageView imgIcon2;
        ImageView imgIcon3;
        TextView textView1;
        TextView textView2;
        TextView textView3;
    }


    /**
     * A result code of 0 means the file was saved, and 1 means the download failed with its
     * message in mError. The task is also the key listener of its own progress dialog.
     */
    public class DownloadPDFTask extends AsyncTask<String, Void, Integer> implements DialogInterface.OnKeyListener {

        protected String mError;

        protected ProgressDialog mWorkingDialog;

        protected String mFileName;
        /**
         * Set by onKey when a key is pressed during the download. onPostExecute then skips opening
         * or reporting the result and clears the flag.
         */
        protected boolean flag = false;

        @SuppressLint("WorldReadableFiles")
        @Override
        protected Integer doInBackground(String... args) {

            try {

                byte[] dataBuffer = new byte[1024 * 4];
                String[] strURLParts = args[0].split("/");

                if (strURLParts.length > 0) {

                    mFileName = strURLParts[strURLParts.length - 1];

                } else {

                    mFileName = "REPORT.pdf";
                }

                URL urlReport = new URL(args[0]);

                URLConnection urlConn = urlReport.openConnection();
                InputStream streamInput = urlConn.getInputStream();
                BufferedInputStream bufferedStreamInput = new BufferedInputStream(streamInput);

                // The file is written to the app's private files directory and replaces any
                // earlier file of the same name. onPostExecute finds it again by the same name
                // through getFileStreamPath.
                FileOutputStream outputStream = context.openFileOutput(mFileName,
                        Context.MODE_PRIVATE);

                int nNumBytesRead;
                // Copies in chunks of up to 4096 bytes until read returns -1 at the end of the
                // stream.
                while ((nNumBytesRead = bufferedStreamInput.read(dataBuffer)) > 0) {

                    outputStream.write(dataBuffer, 0, nNumBytesRead);
                }

                streamInput.close();
                outputStream.close();

            } catch (Exception e) {
                GlobalData.printMessage("myApp", e.getMessage());
                mError = e.getMessage();

                return 1;
            }
            return 0;

        }

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before the download starts. The task registers itself as the
            // key listener so a key press can end the wait.
            mWorkingDialog = ProgressDialog.show(context, "",
                    "Downloading PDF Document, Please Wait...", true);

            mWorkingDialog.setOnKeyListener(this);
        }

        @Override
        protected void onPostExecute(Integer nResult) {

            // onKey may already have hidden the dialog, but its reference is still set, so dismiss
            // runs again here before the reference is cleared.
            if (mWorkingDialog != null) {
                mWorkingDialog.dismiss();
                mWorkingDialog = null;
            }

            // A key press while downloading cancels showing the result
            if (flag) {
                flag = false;

            } else {

                switch (nResult) {

                    case 0:
                        // Resolves the same private file written in doInBackground and asks any
                        // installed app to show it as a PDF. When no app can, the
                        // ActivityNotFoundException is turned into a toast.
                        File pdfFile = context.getFileStreamPath(mFileName);

                        Uri path = Uri.fromFile(pdfFile);

                        try {

                            Intent objIntent = new Intent(Intent.ACTION_VIEW);
                            objIntent.setDataAndType(path, "application/pdf");
                            objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(objIntent);

                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context,
                                    "No PDF Viewer Installed", Toast.LENGTH_LONG).show();

                        }
                        break;

                    case 1:
                        Toast.makeText(context, mError, Toast.LENGTH_LONG).show();
                        break;

                    default:
                        break;
                }
            }
        }


        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Any key, including back, hides the dialog and marks the result to be ignored. The
            // download itself keeps running and the file is still saved. Returning true consumes
            // the key.
            flag = true;
            mWorkingDialog.dismiss();

            return true;
        }
    }
}
