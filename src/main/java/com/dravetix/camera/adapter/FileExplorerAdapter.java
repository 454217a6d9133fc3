/*
 * Shows a list of File objects as rows with an icon, the name and a size, and reports taps back
 * through a FileExplorerCallBack. onBindViewHolder fills each recycled ViewHolder. For files, it
 * hands the lower-cased extension to FileTypeHelper, whose callback starts a Picasso thumbnail
 * load for pictures and videos. One Picasso instance, built on first use, is shared by every
 * adapter. The adapter keeps the caller's list itself, so changes made through getFiles show once
 * the caller notifies the adapter.
 */
package com.dravetix.camera.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.dravetix.camera.R;
import com.dravetix.camera.helper.SizeHelper;
import com.dravetix.camera.utils.Annotation;
import com.dravetix.camera.interfaces.FileExplorerCallBack;
import com.dravetix.camera.utils.FileTypeHelper;
import com.dravetix.camera.utils.MediaFileTypeCallBack;
import com.dravetix.camera.utils.PicassoVideoRequestHandler;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Rows of files: icon (pictures and videos as thumbnails), name and size. Type 1 rows have a lock
 * button, type 2 rows an unlock button; other types none.
 */
public class FileExplorerAdapter extends RecyclerView.Adapter<FileExplorerAdapter.ViewHolder> {
    /**
     * Static so that thumbnails from all adapters share one Picasso and its cache; null until
     * picasso() first runs.
     */
    private static Picasso sPicasso;
    private final int mType;
    /**
     * The caller's list, not a copy; getFiles returns the same object.
     */
    private final List<File> mFiles;
    private final Context mContext;
    private final FileExplorerCallBack mCallBack;

    public FileExplorerAdapter(int type, List<File> files, Context context, FileExplorerCallBack callBack) {
        mType = type;
        mFiles = files;
        mContext = context;
        mCallBack = callBack;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    private Picasso picasso() {
        if (sPicasso == null) {
            // Built on the application context so the shared instance does not hold an activity,
            // with the video handler added so URIs in its scheme can be loaded.
            sPicasso = new Picasso.Builder(mContext.getApplicationContext()).addRequestHandler(new PicassoVideoRequestHandler()).build();
        }
        return sPicasso;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file_explorer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final File file = mFiles.get(position);
        holder.tvName.setText(file.getName());
        // Reset on every bind because holders are recycled; without it a folder row could keep the
        // action button of the file it showed before.
        holder.tvAction.setVisibility(View.GONE);
        if (file.isDirectory()) {
            holder.ivIcon.setImageResource(R.drawable.svg_file_folder);
            // Cleared so a recycled row does not keep the previous file's size.
            holder.tvSize.setText("");
        } else {
            holder.tvSize.setText(SizeHelper.getFileSize(file.length()));
            setIcon(holder.ivIcon, file);
            if (mType == Annotation.TYPE_FRAGMENT_UNENCRYPT || mType == Annotation.TYPE_FRAGMENT_ENCRYPT) {
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText(mType == Annotation.TYPE_FRAGMENT_UNENCRYPT ? "加密" : "解密");
            }
        }
        // Listeners are set again on each bind so they capture this row's file; the position is
        // read at click time, after any moves, and is NO_POSITION (-1) if the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> mCallBack.onItemClick(file, holder.getAdapterPosition()));
        // Only types 1 and 2 ever show this button, so the else branch is reached for type 2.
        holder.tvAction.setOnClickListener(v -> {
            if (mType == Annotation.TYPE_FRAGMENT_UNENCRYPT) {
                mCallBack.onLockClick(file, holder.getAdapterPosition());
            } else {
                mCallBack.onUnLockClick(file, holder.getAdapterPosition());
            }
        });
    }

    private void setIcon(final ImageView icon, final File file) {
        // The unknown icon goes on first so a recycled view never shows the last row's image while
        // this one loads or when no type matches.
        icon.setImageResource(R.drawable.svg_file_unknow);
        // Locale.ROOT makes lower-casing the same on every device locale, so "JPG" becomes "jpg"
        // for the lookup.
        int res = FileTypeHelper.getFileTypeImage(FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT), new MediaFileTypeCallBack() {
            @Override
            public void isVideo() {
                picasso().load(Uri.parse(PicassoVideoRequestHandler.SCHEME_VIEDEO + "://" + file.getAbsolutePath()))
                        .placeholder(R.drawable.svg_file_unknow).resize(120, 120).centerCrop().into(icon);
            }

            @Override
            public void isAudio() {
            }

            @Override
            public void isPicture() {
                picasso().load(file).placeholder(R.drawable.svg_file_unknow).resize(120, 120).centerCrop().into(icon);
            }
        });
        // -1 means no icon resource, which leaves the unknown icon or the Picasso result in place.
        if (res != -1) {
            icon.setImageResource(res);
        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvSize;
        final TextView tvAction;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvSize = view.findViewById(R.id.tv_size);
            tvAction = view.findViewById(R.id.tv_action);
        }
    }
}
