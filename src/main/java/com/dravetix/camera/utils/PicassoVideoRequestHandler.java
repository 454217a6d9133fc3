package com.dravetix.camera.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.nil.sdk.utils.ACache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class PicassoVideoRequestHandler extends RequestHandler {
    /** Picasso can't load video, so a thumbnail bitmap is made from the video */
    public static String SCHEME_VIEDEO = "video";


    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return (SCHEME_VIEDEO.equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        ACache mCache = ACache.get(Utils.getApp());
        Bitmap bitmap = mCache.getAsBitmap(request.uri.getPath());
        if(bitmap == null){
            bitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
            // A video that gives no thumbnail fails the load instead of caching nothing.
            if (bitmap == null) throw new IOException("no thumbnail for " + request.uri.getPath());
            // Kept for 24*3600 = 86400 seconds, one day, so repeat loads skip decoding the video.
            mCache.put(request.uri.getPath(), bitmap,24*3600);
        }
        // DISK is reported whether the bitmap came from the cache or was just made from the file.
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
