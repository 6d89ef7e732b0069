/*
 * An ArrayAdapter that draws one list row per thought-leadership article, with a thumbnail, title,
 * abstract, document type and reformatted date. It also provides a file-name helper and an
 * AsyncTask that downloads a PDF into the app's private storage and opens it in an external
 * viewer. Rows read from the array passed to setData, not the one given to the constructor, so
 * setData must be called before the list draws. The constructor's array still sets the row count
 * through the superclass.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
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
import com.ralvavel.kpmgindia.bean.GlobalData;
import com.ralvavel.kpmgindia.bean.ThoughLeadership;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ThoughtLeadershipAdapter extends ArrayAdapter<ThoughLeadership>  {

	int layoutResourceId;
	/**
	 * The array that getView reads; only setData assigns it.
	 */
	ThoughLeadership data[] = null;
	ThoughLeadership tempdata[]=null;
	Context context;
	ThoughLeadership speaker1 = null;
	ThoughLeadership speaker2 = null;
	ThoughLeadership speaker3 = null;

	public ThoughtLeadershipAdapter(Context context, int layoutResourceId,ThoughLeadership[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		// tempdata keeps the constructor's array, but getView never reads it.
		tempdata=data;
	}
	/**
	 * Until this is called, data is null, so data[position] throws in getView, the outer catch
	 * logs it, and the row comes back with blank texts. The array should be at least as long as
	 * the constructor's array, which fixes getCount.
	 */
	public void setData(ThoughLeadership data[])
	{
		this.data=data;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		WeatherHolder holder = null;
		
		// A fresh row is inflated only when there is no recycled view; its child views are cached
		// in a holder stored as the row's tag.
		if(row == null)
		{
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			
			holder = new WeatherHolder();
			holder.imagLayout1 = (LinearLayout)row.findViewById(R.id.imgLayout1);
			holder.textView1 = (TextView)row.findViewById(R.id.headerTextView);
			holder.textView2 = (TextView)row.findViewById(R.id.infotextView);
			holder.textView3 = (TextView)row.findViewById(R.id.articaldate);
			holder.doctextView = (TextView)row.findViewById(R.id.docTextView);
			
			// The child views are made non-focusable and non-clickable so they do not take focus
			// or taps away from the list row itself.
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
			
			holder.doctextView.setFocusableInTouchMode(false);
			holder.doctextView.setFocusable(false);
			holder.doctextView.setClickable(false);
			
			row.setTag(holder);
		}
		else
		{
			holder = (WeatherHolder)row.getTag();
		}
		
		// A recycled row still shows the previous article's text, so these fields are cleared
		// before the new values are set.
		holder.textView1.setText("");
		holder.textView2.setText("");
		holder.textView3.setText("");
		
		try{
			ThoughLeadership article = data[position];
			// A new image view is built on every call; the removeAllViews call further down swaps
			// it in for whatever the recycled row held.
			ThoughtLeadershipImageDownload img = new ThoughtLeadershipImageDownload(context);
			img.setDefaultImage();
			DisplayMetrics dm = this.getContext().getResources().getDisplayMetrics();
	        // Converts 96 dp to pixels, rounding to nearest. For example, density 2.0 gives
	        // 96*2+0.5 = 192.5, which truncates to 192.
	        int size = (int)(96 * dm.density + 0.5f);
	        
	        GlobalData.printMessage("Set Default Image");
	        img.setLayoutParams(new ViewGroup.LayoutParams(size,size));
	        img.setScaleType(ImageView.ScaleType.FIT_START);
			
	        
			String imageURL="";
			try{
				if(article.getThLeadershipKPMG_Search_Image_URL().length()>0)
				{
					if(article.getThLeadershipKPMG_Search_Image_URL().indexOf("http://www.")>-1)
					{
						imageURL=article.getThLeadershipKPMG_Search_Image_URL();
					}
					else {
						imageURL=GlobalData.serverStartURL+article.getThLeadershipKPMG_Search_Image_URL();	
					}
					
				}
				else {
					imageURL="";
				}
			}catch(Exception e)
			{
				imageURL="";
			}
			
			if(imageURL.length()>0)
			{
				img.setUrl(imageURL);
		        img.getImage(new View(context),imageURL);
			}
			else {
				img.setDefaultImage();
			}
			
			try {
				// Type id 5 always ends with setDefaultImage, called after any getImage request
				// made above.
				if (article.getThLeadershipTyprId() == 5) {
					img.setDefaultImage();
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
			}

			holder.imgIcon1 = img;
			holder.imgIcon1.setFocusableInTouchMode(false);
			holder.imgIcon1.setFocusable(false);
			holder.imgIcon1.setClickable(false);

			// The abstract view's id is set to the row position.
			holder.textView2.setId(position);
			
			holder.doctextView.setText("");
			// Set Document_Type
			try {
				holder.doctextView.setText(article
						.getThLeadershipKPMG_Document_Type().trim());
			} catch (Exception e) {
			}

			// Set Title to LIST
			try {
				holder.textView1.setText(article.getThLeadershipTitle().trim());
			} catch (Exception e) {
				GlobalData.printError("", e);
			}

			// Set abstract to list
			try {
				holder.textView2.setText(article
						.getThLeadershipKPMG_Abstract().trim());
			} catch (Exception e) {

			}

			// Set Date (month/day/year in, day/month/year out)
			try {
				// Input is month/day/year; output is zero-padded day/month/year. For example,
				// "3/7/2014" becomes "Date: 07/03/2014". Fewer than three parts throws on the
				// index and leaves the date blank.
				String date = article.getThLeadershipKPMG_Article_Date().trim();
				String dateParts[] = date.split("/");
				String month = dateParts[0].trim();
				String dated = dateParts[1].trim();
				String year = dateParts[2].trim();

				if (month.length() == 1)
					month = "0" + month;
				if (dated.length() == 1)
					dated = "0" + dated;

				date = dated + "/" + month + "/" + year;
				holder.textView3.setText("Date: " + date);
			} catch (Exception e) {
				GlobalData.printError(e);
				holder.textView3.setText("");
			}

			
			// Clearing the layout first keeps a recycled row from showing two images.
			holder.imagLayout1.removeAllViews();
			holder.imagLayout1.setPadding(4, 4, 4, 4);
			holder.imagLayout1.addView(img);
			
			
		}catch(Exception e)
		{
			GlobalData.printError("",e);
		}
		return row;
	}
	/**
	 * getView only fills imagLayout1, imgIcon1, textView1 to textView3 and doctextView; the other
	 * fields stay null.
	 */
	static class WeatherHolder
	{
		LinearLayout imagLayout1;
		LinearLayout imageLayout2; 
		LinearLayout imageLayout3;
		
		ImageView imgIcon1;
		ImageView imgIcon2;
		ImageView imgIcon3;
		
		TextView textView1; 
		TextView textView2;
		TextView textView3;
		
		TextView doctextView;
	}
	
	public String getFileName(String wholePath)
	{
		String fileName = "";
		try
		{
			// length() is called before the null test, so a null path throws, is caught, and
			// returns "". For example, "docs/a/report.pdf" gives "report.pdf", and a path with no
			// slash gives the whole string.
			if(wholePath.length()>0 && wholePath != null)
			{
				int start = wholePath.lastIndexOf('/');
				int end = wholePath.length();
				fileName =  wholePath.substring(start+1, end);
			}
		}catch(Exception e)
		{
			
		}
		return fileName;
	}
	
	/**
	 * Result 0 means the file was saved and result 1 means it failed, with the message kept in
	 * mError; flag records that the user dismissed the progress dialog with a key.
	 */
	public class DownloadPDFTask extends AsyncTask<String, Void, Integer> implements DialogInterface.OnKeyListener
	{
		protected ProgressDialog mWorkingDialog;
		protected String mError;
		protected String mFileName;
		protected boolean flag = false ;
		
		@SuppressLint("WorldReadableFiles")
		@SuppressWarnings("resource")
		@Override
		protected Integer doInBackground(final String... urls) {
			try {
				byte[] dataBuffer = new byte[4096];
				int nRead = 0;

				// The file name is the last path segment. Only a string made entirely of slashes
				// splits to an empty array and falls back to "REPORT.pdf".
				String strURLParts[] = urls[0].split("/");
				if (strURLParts.length > 0)
					mFileName = strURLParts[strURLParts.length - 1];
				else
					mFileName = "REPORT.pdf";

				URL urlReport = new URL(urls[0]);

				URLConnection urlConn = urlReport.openConnection();

				// Stream reader to read the file
				InputStream streamInput = urlConn.getInputStream();

				// Buffered stream reader to read in blocks
				BufferedInputStream bufferedStreamInput = new BufferedInputStream(
						streamInput);

				// Stream writer to write the read file to device's internal
				// storage
				FileOutputStream outputStream = context.openFileOutput(
						mFileName, (Context.MODE_PRIVATE));

				// Write the binary file to device's internal storage in
				// blocks of dataBuffer.length
				while ((nRead = bufferedStreamInput.read(dataBuffer)) > 0) {
					// read returns -1 at end of stream, which ends the loop. A file with the same
					// name is overwritten because openFileOutput is in private mode without
					// append.
					outputStream.write(dataBuffer, 0, nRead);
				}

				streamInput.close();
				outputStream.close();
			} catch (Exception ex) {
				GlobalData.printMessage("myApp", ex.getMessage());
				mError = ex.getMessage();
				
				// onPostExecute shows mError in a toast for this result.
				return 1; // Error
			}
			return 0;
		}
		
		@Override
		protected void onPreExecute() {
			// The dialog is shown on the UI thread before the background work starts, and is
			// indeterminate because no progress is published.
			mWorkingDialog = ProgressDialog.show(context, "", "Downloading PDF Document, Please Wait...", true);
			mWorkingDialog.setOnKeyListener(this);
		}
		
		@Override
		protected void onPostExecute(Integer result) {

			if (null != mWorkingDialog) {
				mWorkingDialog.dismiss();
				mWorkingDialog = null;
			}

			// After a key dismissal the result is ignored and no viewer opens; the flag is reset
			// for any later reuse of the instance.
			if (flag) {
				flag = false;
			} else {
				switch (result) {
				case 0:
					// This points at the same private file that doInBackground wrote under
					// mFileName.
					Uri uri = Uri.fromFile(context
							.getFileStreamPath(mFileName));
					try {
						Intent intentUrl = new Intent(Intent.ACTION_VIEW);
						intentUrl.setDataAndType(uri, "application/pdf");
						intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intentUrl);
					} catch (ActivityNotFoundException e) {
						// Shown when no installed app accepts application/pdf.
						Toast.makeText(context, "No PDF Viewer Installed",Toast.LENGTH_LONG).show();
					}
					break;

				case 1:
					Toast.makeText(context, mError, Toast.LENGTH_LONG).show();
					break;
				}
			}
		}
		
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Any key event sets the flag and closes the dialog, but the download itself is not
			// cancelled and still runs to onPostExecute. Returning true consumes the key.
			flag = true;
			mWorkingDialog.dismiss();
			return true;
		}
	}

}
