/*
 * Shows an article image on an image button, keeping a copy in a folder under the app's external
 * files directory and downloading it when that copy is absent. getImage checks for the file named
 * by the last segment of the given path and shows it through setImageURI; otherwise it starts the
 * nested task with the url set through setUrl. The task repeats the folder and file check on a
 * worker thread, streams the url to disk, and posts the decoded file to the button. Unlike
 * ImageDownload, this view keeps no bitmap field, so the shown image lives only in the button.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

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
import android.widget.ImageButton;

import com.ralvavel.kpmgindia.R;
import com.ralvavel.kpmgindia.bean.GlobalData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageViewDownload extends ImageButton {

	Context context;
	ProgressDialog mProgressDialog;
	/**
	 * Remote address for the download task; getImage reads it only when the cached file is
	 * missing, so setUrl must come first in that case.
	 */
	String url ;
	public void setUrl(String url) {
		this.url = url;
	}
	public ImageViewDownload(Context con) {
		super(con);
		this.context = con;
	}

	/**
	 * A cached file is shown on the calling thread, while a missing one returns at once and loads
	 * later. The view argument is never read, and the lookup name comes from path while the task
	 * saves under the last segment of url.
	 */
	@SuppressLint({ "SdCardPath", "SdCardPath", "NewApi", "NewApi", "NewApi" })
	public void getImage(View v,String path){


		String storagePath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article";
		String fpath = getFileName(path);

		try{	
			File create  = new File(context.getExternalFilesDir(null)
					+"/KPMGIndia");
			if(create.exists()==false)
			{
				create.mkdir();
			}
			// This folder sits beside Image and receives no files; downloads go only to the
			// Image/Article path built next.
			create  = new File(context.getExternalFilesDir(null)
					+"/KPMGIndia/Article");
			if(create.exists()==false)
			{
				create.mkdir();
			}
			create  = new File(context.getExternalFilesDir(null)
					+"/KPMGIndia/Image/Article");
			if(create.exists()==false)
			{
				// parent "Image" folder may not exist yet
				create.mkdirs();
			}
			storagePath=context.getExternalFilesDir(null)
					+"/KPMGIndia/Image/Article";

		}catch(Exception ex){}


		try{
			File file = new File(storagePath+"/"+fpath);

			if(file.exists()){
				try{  
					GlobalData.printMessage( "File Present: "+ file.getAbsolutePath() );
					// The absolute path carries no scheme, so the view loads the image straight
					// from that file path.
					setImageURI(Uri.parse(file.getAbsolutePath()));

				}catch(Exception ex){GlobalData.printError("", ex);}

			}
			else{	
				// execute returns at once, and the button keeps its current image until the task
				// posts the result.
				DownloadFile downloadFile=new DownloadFile(url);
				downloadFile.execute(url);
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
		}catch(Exception ex){GlobalData.printError("", ex);}

	}

	public void setDefaultImage(){
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
		// Shows the bundled logo drawable on a transparent background.
		setImageDrawable(getResources().getDrawable( R.drawable.kpmglogo ));
	}
	/**
	 * Returns the text after the last slash, so img/cover.jpg gives cover.jpg; with no slash
	 * lastIndexOf is -1 and the whole string is returned.
	 */
	public String getFileName(String wholePath){

		int start = wholePath.lastIndexOf('/');
		int end   = wholePath.length();
		return wholePath.substring(start+1,end);
	}

	/**
	 * Download task bound to the enclosing button, using its context, getFileName and post.
	 */
	class DownloadFile extends AsyncTask<String, Integer , String > {

		String fpath,paths;
		int current=0;
		boolean show=false;
		Bitmap bmImg;
		public DownloadFile(String paths)
		{
			this.paths=paths;
		}

		@SuppressLint({ "SdCardPath", "NewApi" })
		@TargetApi(android.os.Build.VERSION_CODES.GINGERBREAD)
		@Override
		protected String doInBackground(String... paths) {

			String storagePath;
			String fpath;
			try {
				storagePath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Article";
				// The file name comes from the constructor argument and the request from paths[0];
				// getImage passes the same url to both.
				fpath = getFileName(this.paths);
			} catch (Exception ex) {
				GlobalData.printError("", ex);
				return null;
			}

			try {

				try{	
					File create  = new File(context.getExternalFilesDir(null)
							+"/KPMGIndia");
					if(create.exists()==false)
					{
						create.mkdir();
					}
					create  = new File(context.getExternalFilesDir(null)
							+"/KPMGIndia/Article");
					if(create.exists()==false)
					{
						create.mkdir();
					}
					create  = new File(context.getExternalFilesDir(null)
							+"/KPMGIndia/Image/Article");
					if(create.exists()==false)
					{
						// parent "Image" folder may not exist yet
						create.mkdirs();
					}
					storagePath=context.getExternalFilesDir(null)
							+"/KPMGIndia/Image/Article";

				}catch(Exception ex){}
				try{
					File file = new File(storagePath+"/"+fpath);
					// A file saved after getImage ran is shown without fetching again; post moves
					// setImageBitmap onto the UI thread because views must not be changed from
					// this worker.
					if(file.exists()) {

						Bitmap bitmap =BitmapFactory.decodeFile(file.getAbsolutePath());
						post(() -> setImageBitmap(bitmap));
						return null;
					}
					URL url = new URL(  paths[0]);
					URLConnection connection = url.openConnection();
					connection.setDoInput(true);
					connection.connect();
					// this will be useful so that you can show a typical 0-100% progress bar
					int fileLength = connection.getContentLength();

					// define InputStreams to read from the URLConnection.
					InputStream input = new BufferedInputStream(url.openStream());
					// Opening the output creates the cache file, so if any later step throws, the
					// catch deletes it and a truncated file is never treated as cached.
					OutputStream output = new FileOutputStream(storagePath+"/"+fpath);

					byte data[] = new byte[512];
					long total = 0;
					int count;

					while ((count = input.read(data)) != -1) {
						total += count;
						// allways useful to do this so you can implement a typical 0-100% progress bar
						int percentCompleted = (int) (total * 100 / fileLength);
						publishProgress(percentCompleted);
						output.write(data, 0, count);
					}

					bmImg = BitmapFactory.decodeStream(connection.getInputStream());

					output.flush();
					output.close();
					input.close();
					
					// show the image from the saved file
					Bitmap bitmap =BitmapFactory.decodeFile(file.getAbsolutePath());
					// The image is decoded from the written file rather than the network stream,
					// so what is shown matches what the next cache hit will load.
					post(() -> setImageBitmap(bitmap));



				}catch(Exception ex){new File(storagePath+"/"+fpath).delete(); GlobalData.printError("", ex);}

			}catch (Exception ex) {GlobalData.printError("", ex);}
			return null;
		}

	}
}
