/*
 * Shows an image on an image button, keeping a copy in a folder under the app's external files
 * directory and downloading it only when that copy is absent. getImage builds the folder chain and
 * looks for the file named by the last segment of the given path. If the file is there, it decodes
 * it at once; if not, it starts the nested task with the url set through setUrl. The task repeats
 * the folder and file check on a worker thread, streams the url into the file, then decodes the
 * saved file and posts it to the button. setUrl must therefore be called before getImage whenever
 * the file may be missing.
 */
package com.ralvavel.kpmgindia.ThaughtLeadership;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class ImageDownload extends ImageButton{
	/**
	 * Last decoded image: written on the calling thread for a cached file and on the task's worker
	 * thread after a download.
	 */
	public Bitmap bitmap=null;
	Context context;
	ProgressDialog mProgressDialog;
	/**
	 * Remote address for the download task; getImage reads it only when the cached file is
	 * missing.
	 */
	String url ;
	public void setUrl(String url) {
		this.url = url;
	}
	public ImageDownload(Context con) {
		super(con);
		this.context = con;
	}
	/**
	 * The view argument is never read. The lookup name comes from path, while the task saves under
	 * the last segment of url, so a download is found later only when both end in the same file
	 * name.
	 */
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	public void getImage(View v,String path){
		
		String storagePath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Index";
		String fpath = getFileName(path);
		
	    try{	
	         // mkdir creates a single level, so the three folders are made parent first; any
	         // failure is swallowed and shows up later as a missing file.
	         File create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia");
				if(create.exists()==false)
				{
					create.mkdir();
				}
				create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia/Image");
				if(create.exists()==false)
				{
					create.mkdir();
				}
				create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia/Image/Index");
				if(create.exists()==false)
				{
					create.mkdir();
				}
				storagePath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Index";
			   
	    }catch(Exception ex){}
		try{
			File file = new File(storagePath+"/"+fpath);

			if(file.exists()){
				try{  
					GlobalData.printMessage( "File Present: "+ file.getAbsolutePath() );
					bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					setImageBitmap(bitmap);
					
							
				}catch(Exception ex){GlobalData.printError("", ex);}
				
			}
			else {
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
		setImageResource(R.drawable.kpmglogo);
	}
	/**
	 * Returns the text after the last slash, so a/b/c.png gives c.png; with no slash lastIndexOf
	 * is -1 and the whole string comes back.
	 */
	public String getFileName(String wholePath){

		int start = wholePath.lastIndexOf('/');
		int end   = wholePath.length();
		return wholePath.substring(start+1,end);
	}

	/**
	 * Download task bound to the enclosing button: it uses the outer context and getFileName,
	 * writes the outer bitmap field, and draws through the outer post.
	 */
	class DownloadFile extends AsyncTask<String, Integer, String> {

		Bitmap bmImg;
		String fpath,paths;
		int current=0;
		boolean show=false;
		public DownloadFile(String paths)
		{
			this.paths=paths;
		}
		@Override
		protected String doInBackground(String... paths) {
			String storagePath;
			String fpath;
			try {
				storagePath=context.getExternalFilesDir(null)+"/KPMGIndia/Image/Index";
				// The file name comes from the constructor argument and the request from paths[0];
				// getImage passes the same url to both.
				fpath = getFileName(this.paths);
			} catch (Exception ex) {
				GlobalData.printError("", ex);
				return null;
			}
			
			try {
           
			 try{	
			      File create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia");
					if(create.exists()==false)
					{
						create.mkdir();
					}
					create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia/Image");
					if(create.exists()==false)
					{
						create.mkdir();
					}
					create  = new File(context.getExternalFilesDir(null) +"/KPMGIndia/Image/Index");
					if(create.exists()==false)
					{
						create.mkdir();
					}
					   
		    }catch(Exception ex){}
			try{
			   File file = new File(storagePath+"/"+fpath);
			   // A file that appeared after getImage ran is shown instead of being fetched again;
			   // post hands setImageBitmap to the UI thread because the view must not be touched
			   // from this worker.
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
			   // Opening the output creates the cache file, so if any later step throws, the catch
			   // deletes it and a truncated file is never read as cached on the next getImage.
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
			   // The decoded file is kept on the outer view and the same object is posted for
			   // display.
			   ImageDownload.this.bitmap = bitmap;
			   post(() -> setImageBitmap(bitmap));
			   
		   }catch(Exception ex){new File(storagePath+"/"+fpath).delete(); GlobalData.printError("", ex);} 

		}catch (Exception ex) {GlobalData.printError("", ex);}
			return null;
		}
		
		
	}


}
