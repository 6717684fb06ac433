package app.util;

import app.download.ContentBean;

public final class ImageDownloads{

public static void downloadImages(final ContentBean info){
Thread vdThread = new Thread(new ImageDownloadTask(info));
vdThread.start();//开启下载任务
}

}
