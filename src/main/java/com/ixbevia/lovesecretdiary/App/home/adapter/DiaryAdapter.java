/*
 * Shows a list of Diary entries in a RecyclerView, each row holding the title, the feeling's label
 * and icon, the content, the formatted time and a horizontal strip of photos run by a nested
 * ImageAdapter. onCreateViewHolder inflates a row, and the ViewHolder constructor applies the
 * configured font and sets up the horizontal photo strip once per row. onBindViewHolder fills the
 * row, slides it in the first time its position is reached, and wires the click handlers. Row taps
 * and long presses go to the fragment listener with the bound Diary. Photo taps open
 * WallDetailActivity with that row's photos as JSON.
 */
package com.ixbevia.lovesecretdiary.App.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.home.view.DiaryFragment;
import com.ixbevia.lovesecretdiary.App.wallpaper.wall_detail.view.WallDetailActivity;
import com.ixbevia.lovesecretdiary.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.ViewHolder> {

    /**
     * May be null; both row click handlers check it before forwarding, so a null listener simply
     * makes rows inert.
     */
    public final DiaryFragment.OnListFragmentInteractionListener mListener;
    public Context context;
    private ArrayList<Diary> mValues;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * Reassigned on every bind, so it refers only to the photo adapter of the most recently bound
     * row.
     */
    public ImageAdapter imageAdapter;
    /**
     * The listener and its ImageAdapter need each other: the adapter takes the listener in its
     * constructor, so the adapter field is filled in afterwards in onBindViewHolder.
     */
    class PhotoClickListener implements ImageAdapter.IOnClickImageListenner {
        // Image adapter of the diary item this listener belongs to
        ImageAdapter adapter;

        @Override
        public void onClickImage(int position) {
            // Passes all of the row's Photo objects as a JSON array, their count and the tapped
            // index; tapping the third of four photos sends num_page 4 and pos 2.
            context.startActivity(new Intent(context, WallDetailActivity.class)
                    .putExtra("url", new Gson().toJson(adapter.getImages()))
                    .putExtra("num_page", adapter.getItemCount())
                    .putExtra("pos", position)
            );
        }

        /**
         * Left empty because the strip is built with edit mode off, so its remove icons are
         * hidden.
         */
        @Override
        public void onLongClickImage(int position) {
        }

        @Override
        public void onClickRemove(int position) {
        }
    }

    public DiaryAdapter(Context context, ArrayList<Diary> items, DiaryFragment.OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_item_diary, parent, false);
        return new ViewHolder(view);
    }

    public void setData(ArrayList<Diary> items) {
        if (items != null) {
            // Clears the old list before swapping in the new one, unless it is that same list; the
            // list passed to the constructor is emptied too, since this adapter holds that object.
            if (mValues != items) mValues.clear();
            mValues = items;
        }

        // Runs even when items is null, so the current list is redrawn unchanged.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so the click listeners read whichever Diary the row shows at click
        // time.
        holder.mItem = mValues.get(position);
        setAnimation(holder.itemView, position);
        holder.tvTitle.setText(holder.mItem.title);
        holder.tvFeeling.setText(CommonUtils.getFeeling(context,holder.mItem.feeling).title);
        holder.tvContent.setText(holder.mItem.content);
        holder.ivFeeling.setImageDrawable(context.getResources().getDrawable(CommonUtils.getFeeling(context, holder.mItem.feeling).icon));
        // The stored milliseconds are formatted as hours:minutes followed by day/month/year,
        // prefixed with the localized label.
        holder.tvDate.setText(context.getResources().getString(R.string.title_write_diary_at)+": "+CommonUtils.convertMilliSecondsToFormattedDate(String.valueOf(holder.mItem.time),"HH:mm dd/MM/yyyy",new SimpleDateFormat("HH:mm dd/MM/yyyy") ));
        holder.itemView.setOnClickListener(new ItemClickListener(holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder));
        // A fresh ImageAdapter per bind is needed because ImageAdapter.addData appends; reusing a
        // recycled row's adapter would pile up the photos of earlier diaries.
        PhotoClickListener photoClickListener = new PhotoClickListener();
        imageAdapter = new ImageAdapter(context,false,photoClickListener);
        photoClickListener.adapter = imageAdapter;
        holder.recyclerView.setAdapter(imageAdapter);
        // photos must be non-null, since addData passes it to ArrayList.addAll.
        imageAdapter.addData(holder.mItem.photos);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            // Scrolling back up binds lower positions, which are not animated again; setData does
            // not reset this value either.
            lastPosition = position;
        }
    }

    /**
     * Finds the view with id main in the row and hands it the font chosen in the app settings;
     * called from the ViewHolder constructor, so once per created row rather than per bind.
     */
    public void setFont(View layout) {
        View base = layout.findViewById(R.id.main);
        Typeface mFont = FontUtils.getTypeface(context, SettingConfigs.getInstance(context).getSetting().font);
        FontUtils.markAsIconContainer(base, mFont);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mView;
        public ImageView ivFeeling;
        public RecyclerView recyclerView;
        public TextView tvContent;
        public Diary mItem;
        public TextView tvDate;
        public TextView tvFeeling;
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            setFont(mView);
            ivFeeling = mView.findViewById(R.id.ivFeeling);
            recyclerView = mView.findViewById(R.id.recyclerview);
            tvContent = mView.findViewById(R.id.tvContent);
            tvDate = mView.findViewById(R.id.tvDate);
            tvFeeling = mView.findViewById(R.id.tvFeeling);
            tvTitle = mView.findViewById(R.id.tvTitle);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

    }
    /**
     * Holds the holder rather than the Diary, so a recycled row reports the item it was last bound
     * to.
     */
    class ItemClickListener implements View.OnClickListener {
        final ViewHolder holder;

        ItemClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                mListener.onClickDiaryItem(holder.mItem);
            }
        }
    }
    class ItemLongClickListener implements View.OnLongClickListener {
        final ViewHolder holder;

        ItemLongClickListener(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != mListener) {
                mListener.onLongClickDiaryItem(holder.mItem);
            }
            // Returning true consumes the long press, so a plain click is not also fired.
            return true;
        }
    }


}
