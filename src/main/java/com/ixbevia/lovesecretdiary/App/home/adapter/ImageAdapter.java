/*
 * Shows a list of Photo objects in a RecyclerView, loading each url as a file URI with Glide and
 * showing a remove icon only when edit mode is on. Taps, long presses and remove taps are passed
 * by position to the single IOnClickImageListenner given at construction. addData appends,
 * removeImage drops one entry and clearAdapter empties the list; each then triggers a full
 * refresh.
 */
package com.ixbevia.lovesecretdiary.App.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    /**
     * Owned by the adapter; getImages returns this same list, so callers that change it change
     * what is shown.
     */
    private ArrayList<Photo> images = new ArrayList<>();
    private int width;
    public Context context;
    public IOnClickImageListenner listenner;
    private boolean isModeEdit;


    public ImageAdapter(Context context,boolean isModeEdit, IOnClickImageListenner listenner) {
        this.context = context;
        this.isModeEdit = isModeEdit;
        this.listenner = listenner;
        width = context.getResources().getDisplayMetrics().widthPixels / 5;
    }

    /**
     * Appends rather than replaces; call clearAdapter first to swap contents. A null argument
     * makes addAll throw.
     */
    public void addData(ArrayList<Photo> imgs) {
        images.addAll(imgs);
        notifyDataSetChanged();
    }
    public void clearAdapter(){
        images.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Photo> getImages() {
        return images;
    }

    public Photo getItem(int position) {
        return images.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_item_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(getItem(position).url);
        if (isModeEdit){
            holder.ivRemove.setVisibility(View.VISIBLE);
        }
        else {
            holder.ivRemove.setVisibility(View.GONE);
        }
        // Each listener keeps the position from bind time; since every change calls
        // notifyDataSetChanged, all rows are rebound and these positions stay current.
        holder.imageView.setOnClickListener(new ImageClickListener(position));
        holder.ivRemove.setOnClickListener(new RemoveClickListener(position));
        holder.imageView.setOnLongClickListener(new ImageLongClickListener(position));
    }
    class ImageClickListener implements View.OnClickListener {
        final int position;

        ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listenner != null) {
                listenner.onClickImage(position);
            }
        }
    }
    class RemoveClickListener implements View.OnClickListener {
        final int position;

        RemoveClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listenner != null) {
                listenner.onClickRemove(position);
            }
        }
    }
    class ImageLongClickListener implements View.OnLongClickListener {
        final int position;

        ImageLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (listenner != null) {
                listenner.onLongClickImage(position);
            }
            // Returning true consumes the long press so no tap is also reported.
            return true;
        }
    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * An index outside 0 to size-1 makes ArrayList.remove throw IndexOutOfBoundsException.
     */
    public void removeImage(int position){
        images.remove(position);
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView,ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            ivRemove = itemView.findViewById(R.id.ivRemove);

        }

        public void setData(String url) {
            // The view's current drawable is the placeholder, so a recycled row keeps its previous
            // image until the new one loads; a 30% size thumbnail is shown first and default_error
            // on failure.
            Glide.with(context)
                    .load(UriUtil.generatorUri(url, "file"))
                    .centerCrop().placeholder(imageView.getDrawable())
                    .thumbnail(0.3f)
                    .error(R.drawable.default_error)
                    .into(imageView);
        }
    }
    /**
     * Every method receives the adapter position of the image that was touched.
     */
    public interface IOnClickImageListenner {
        void onClickImage(int position);

        void onLongClickImage(int position);

        void onClickRemove(int position);
    }
}
