/*
 * Shows image thumbnails in a RecyclerView from one of two lists, chosen once by the edit flag:
 * Photo records when editing, plain path strings otherwise. Callers fill and trim the lists
 * through the add and remove methods, each of which redraws the whole list. Each bound row loads
 * its image with Glide and forwards taps, long presses and remove taps, by position, to the
 * listener when one is set.
 */
package com.ixbevia.lovesecretdiary.App.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private ArrayList<String> images;
    private ArrayList<Photo> photos;

    /**
     * Set only in the constructor. It decides which list getItemCount and onBindViewHolder read,
     * so changes to the other list never show on screen.
     */
    private boolean isModeEdit;

    public Context context;
    public IOnClickImageListenner listenner;

    public interface IOnClickImageListenner {
        void onClickImage(int position);

        void onLongClickImage(int position);

        void onClickRemove(int position);
    }

    public ImageAdapter(Context context, boolean isModeEdit, IOnClickImageListenner listenner) {
        images = new ArrayList<>();
        photos = new ArrayList<>();
        this.context = context;
        this.listenner = listenner;
        this.isModeEdit = isModeEdit;
    }

    /**
     * Appends to the existing paths and keeps the earlier ones. items must be non-null.
     */
    public void addData(ArrayList<String> items) {
        images.addAll(items);
        notifyDataSetChanged();
    }

    public void addPhotos(ArrayList<Photo> items) {
        photos.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clears only the path list; the Photo list is left as it is.
     */
    public void clearAdapter() {
        images.clear();
        notifyDataSetChanged();
    }

    /**
     * Both remove methods take an index into their own list. An index out of range throws
     * IndexOutOfBoundsException.
     */
    public void removeImage(int position) {
        images.remove(position);
        notifyDataSetChanged();
    }

    public void removePhoto(int position) {
        photos.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy. Changes made through it appear only after
     * the adapter is notified.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getItem(int position) {
        return images.get(position);
    }

    public Photo getPhotoItem(int position) {
        return photos.get(position);
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    @Override
    public int getItemCount() {
        return isModeEdit ? photos.size() : images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        if (isModeEdit) {
            viewHolder.setData(getPhotoItem(position).url);
        } else {
            viewHolder.setData(getItem(position));
        }
        // These listeners capture the position at bind time. Every add and remove here calls
        // notifyDataSetChanged, which rebinds the rows and refreshes the captured positions.
        viewHolder.imageView.setOnClickListener(new ImageClickListener(position));
        viewHolder.ivRemove.setOnClickListener(new RemoveClickListener(position));
        viewHolder.imageView.setOnLongClickListener(new ImageLongClickListener(position));
    }

    class ImageLongClickListener implements View.OnLongClickListener {

        final int position;

        ImageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            if (listenner != null) {
                listenner.onLongClickImage(position);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    class RemoveClickListener implements View.OnClickListener {

        final int position;

        RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (listenner != null) {
                listenner.onClickRemove(position);
            }
        }
    }

    class ImageClickListener implements View.OnClickListener {

        final int position;

        ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (listenner != null) {
                listenner.onClickImage(position);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView ivRemove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }

        public void setData(String path) {
            // UriUtil turns the path into a file-scheme URI. While the image loads, the drawable
            // already in the view serves as the placeholder. A thumbnail at 0.3 of full size loads
            // first, and a failed load shows default_error.
            Glide.with(context)
                    .load(UriUtil.generatorUri(path, "file"))
                    .centerCrop()
                    .placeholder(imageView.getDrawable())
                    .thumbnail(0.3f)
                    .error(R.drawable.default_error)
                    .into(imageView);
        }
    }
}
