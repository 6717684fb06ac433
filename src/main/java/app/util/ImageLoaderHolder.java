/*
 * Lazily builds one shared Universal Image Loader instance on the first call, using that call's
 * activity. The configuration sets three download threads at slightly lowered priority, FIFO task
 * order and an in-memory LRU cache, and default options cache in memory and decode as RGB_565.
 * Later calls return the same instance and ignore their activity argument.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public final class ImageLoaderHolder{

private static  ImageLoader imageLoader;

public static ImageLoader getImageLoader(Activity activity){
 if(imageLoader==null){
DisplayImageOptions options = new DisplayImageOptions.Builder()
.cacheInMemory(true)
.bitmapConfig(Bitmap.Config.RGB_565).build();
ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(activity)
.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY-1)
.tasksProcessingOrder(QueueProcessingType.FIFO)
.denyCacheImageMultipleSizesInMemory()
.memoryCache(new LruMemoryCache(2*1024*1024))
.memoryCacheSize( 2*1024*1024).memoryCacheSizePercentage(15)
.imageDownloader(new BaseImageDownloader(activity))
.defaultDisplayImageOptions(options).build();
imageLoader = ImageLoader.getInstance();
imageLoader.init(configuration);
}
 return imageLoader;
}

}
