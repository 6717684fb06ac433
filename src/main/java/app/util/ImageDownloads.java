/*
 * Each call starts a new thread running ImageDownloadTask for the given bean and returns at once.
 */
package app.util;

import app.download.ContentBean;

public final class ImageDownloads{

public static void downloadImages(final ContentBean info){
Thread downloadThread = new Thread(new ImageDownloadTask(info));
downloadThread.start();//开启下载任务
}

}
