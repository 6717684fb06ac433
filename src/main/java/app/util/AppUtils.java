/*
 * Static helpers for the banner code: dp conversion, an orientation check, resource and asset
 * lookup, bitmap scaling, the connection key read from an asset, and a device id kept both in
 * private preferences and in a file on external storage. getDeviceId, getExternalDir and the file
 * helpers share that external path, so the id can be recovered from the file when preferences hold
 * none. The file and asset helpers print failures and fall back to empty strings, scaleBitmap
 * returns null, and loadKey throws.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

public final class AppUtils{

public static int dpToPx(Activity activity, int dp) {   
float density = activity.getResources().getDisplayMetrics().density;   
// Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 =
// 5.0, so 5 instead of 4.
return (int) (dp * density + 0.5f);   
} 

public static int getResourceId(String name,String type,Context context){
	// getIdentifier returns 0 when the package has no resource of that name and type.
	return context.getResources().getIdentifier(name, type, context.getPackageName());
}

public static Bitmap scaleBitmap(Bitmap bitmap,float scaleFactor){
try{
// A factor of exactly 0 returns the bitmap unchanged; any other factor goes through createBitmap,
// and an exception there returns null.
if(scaleFactor==0.0f){
//原图
}else{
//处理
Matrix matrix = new Matrix();
matrix.postScale(scaleFactor, scaleFactor);
bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
}
return bitmap;
}catch(Exception e){
e.printStackTrace();
return null;
}
}

public static String getDeviceId(final Activity activity){
SharedPreferences sp = activity.getSharedPreferences("x", Context.MODE_PRIVATE);
String storedId = sp.getString("id", "");
// A fresh id, a UUID with its dashes removed (32 hex characters), is made on every call but kept
// only when neither preferences nor the external file supply one.
String deviceId = UUID.randomUUID().toString().replaceAll("-", "");
if(storedId.equals("")){
if(isExternalStorageMounted()){
	File dir = new File(getExternalDir("Android"));
	File secF = new File(dir,"security");
	if(dir.exists()){
		if(secF.exists()){
		// The file's content replaces the fresh id; readFile joins lines with no separator and
		// gives an empty string if nothing could be read.
		deviceId = readFile(secF.getAbsolutePath());
		}else{
			//创建文件并写入数据
			try {
				secF.createNewFile();
				writeFile(secF.getAbsolutePath(),deviceId);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}else{
		dir.mkdirs();
		//创建文件并写入数据
		try {
			secF.createNewFile();
			writeFile(secF.getAbsolutePath(),deviceId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
}

}else{
deviceId = storedId;
}

// Whichever id was chosen is saved on every call, so later calls take the storedId branch; commit
// writes synchronously.
SharedPreferences.Editor editor = sp.edit();
editor.putString("id", deviceId);
editor.commit();

// Runs even when preferences held the id, so a missing external file is recreated from that value;
// an existing file is left untouched, even when it holds a different id.
if(isExternalStorageMounted()){
	File dir = new File(getExternalDir("Android"));
	File secF = new File(dir,"security");
	
	
	if(!dir.exists())dir.mkdirs();
	if(!secF.exists()){
		//创建文件并写入数据
		try {
			secF.createNewFile();
			writeFile(secF.getAbsolutePath(),deviceId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
}

return deviceId;
}


public static String readAsset(Activity activity,String fileName){
	String s = "";
	try (InputStreamReader inputReader = new InputStreamReader(activity.getResources().getAssets().open(fileName))) {
		BufferedReader bufReader = new BufferedReader(inputReader);
		String line="";
	// Lines are joined with no separator, so a multi-line asset becomes one string before
	// trimming.
	while((line = bufReader.readLine()) != null){
	s+=line;
	}
	
	} catch (Exception e) {
		e.printStackTrace();
	} 
	return s.trim();
}

public static String getExternalDir(String dirName){
	String p = "";
	// When external storage is not mounted the method returns an empty string and creates nothing.
	if(isExternalStorageMounted()){
	File file =new File(Environment.getExternalStorageDirectory(), dirName);
	if(!file.exists()){
	file.mkdirs();
	}
	p = file.getAbsolutePath();
	}
	return p;
	}

private static boolean isExternalStorageMounted(){	
		return (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED));
}

private static String readFile(String path) {
StringBuffer buffer = new StringBuffer();
BufferedReader bReader = null;
try {
bReader = new BufferedReader(new InputStreamReader(
new FileInputStream(path), "UTF-8"));
String line = null;
while ((line = bReader.readLine()) != null) {
buffer.append(line);
}
} catch (Exception e) {
e.printStackTrace();
} finally {
if (bReader != null) {
try {
bReader.close();
} catch (IOException e) {
}
}
}
return buffer.toString();
}


 private static void writeFile(String filePath, String jsonstr) {
	  BufferedWriter out = null;
	  try {
	    out = new BufferedWriter(new OutputStreamWriter(
	        new FileOutputStream(filePath), "UTF-8"));
	    out.write(jsonstr);
	  } catch (Exception e) {
	    e.printStackTrace();
	  } finally {
	    if (out != null) {
	      try {
	        out.close();
	      } catch (IOException e) {
	      }
	    }
	  }
	}


/**
 * A square screen counts as landscape because width >= height. The context must be an Activity, or
 * the cast throws.
 */
public static boolean isPortrait(Context context){
        boolean isPortrait = true;
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity)context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        if(screenWidth>=screenHeight){
        isPortrait = false;
        }
        return isPortrait;
}


//the asset holds two '#'-separated parts in reverse order
public static String loadKey(Activity activity){
// The whole asset text is reversed, then split on '#', and its first two parts go to
// KeyDecoder.decode. A missing part, a decode failure or a result without "00" all end in the same
// message-less RuntimeException.
String skey = readAsset(activity,"sKA9");
StringBuffer sbf = new StringBuffer(skey);
String rsbf = sbf.reverse().toString();
String[] ks = rsbf.split("#");
String rs = null;
try{
rs = KeyDecoder.decode(ks[0], ks[1]);
if(!rs.contains("00"))throw new RuntimeException();
}catch(Exception e){
throw new RuntimeException();
}
return rs;
}

}
