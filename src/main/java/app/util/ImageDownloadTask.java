/*
 * Downloads each image url of one ContentBean into an external storage folder named by the bean's
 * url, skipping any folder or file path that would resolve outside its base. Each image is
 * streamed over HttpURLConnection into a file. An error on one image is printed, and the loop
 * moves on to the next.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.os.Environment;

import app.download.ContentBean;

final class ImageDownloadTask implements Runnable{

ImageDownloadTask(ContentBean info){
this.info = info;
}

final ContentBean info;

@Override
public final void run() {
for(String imgUrl:info.getImgs()){
//images go to an external storage directory named by the content url
String saveDir = info.getUrl();
// The name keeps its leading '/', so it is appended straight to the folder path: ".../a/p.png"
// gives "/p.png". A url with no '/' makes substring throw, which skips only that image.
String imgName = imgUrl.substring(imgUrl.lastIndexOf("/"));
try {
File root = Environment.getExternalStorageDirectory();
// Checked before getExternalDir, because that call creates the folder; a url climbing out with
// "../" is rejected before anything is made.
if(!isInside(root, new File(root, saveDir)))continue;
String saveDirPath = AppUtils.getExternalDir(saveDir);
String saveLocalPath = saveDirPath+imgName;
File saveFile = new File(saveLocalPath);
// A second check catches image names that would resolve outside the folder.
if(!isInside(new File(saveDirPath), saveFile))continue;
URL netUrl = new URL(imgUrl);
HttpURLConnection httpConn = (HttpURLConnection) netUrl.openConnection();
try(InputStream in = httpConn.getInputStream();FileOutputStream fos = new FileOutputStream(saveFile)){
byte[] buf = new byte[256];
int read = 0;
httpConn.connect();
// Bytes are copied only on a 200 response, in chunks of up to 256 bytes, until read returns -1.
if(httpConn.getResponseCode()==HttpURLConnection.HTTP_OK)while((read=in.read(buf))>0){
if(in!=null){
fos.write(buf, 0, read);
}
}
}finally{
httpConn.disconnect();
}
}catch(Exception e){
e.printStackTrace();}

}
}

private static boolean isInside(File base, File target) throws IOException {
String b = base.getCanonicalPath();
String t = target.getCanonicalPath();
// Appending the separator keeps a sibling such as ".../imgs2" from passing as inside ".../imgs";
// equal paths count as inside.
return t.equals(b) || t.startsWith(b.endsWith(File.separator) ? b : b + File.separator);
}

}
