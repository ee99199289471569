/*
 * Builds the exit screen view: a horizontal strip of promoted apps and a skip button.
 * SkipDesignInit inflates the layout, copies the first non-empty list from CommonArray, shuffles
 * it and hands it to TrendingThemeAdapter. Each tile opens its app's store page when tapped. Tile
 * sizes come from the screen width in pixels. The skip button forwards to the OnSkipListener,
 * which is read at click time, so setOnSkipClickListener may be called before or after
 * SkipDesignInit.
 */
package com.ixbevia.lovesecretdiary.Exit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

public class ExitDesignView {

    RecyclerView recyclerView_Trending;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    Activity activity;
    int width;
    TextView txtSkip;
    /**
     * Null until setOnSkipClickListener is called, so skip taps before then do nothing.
     */
    private OnSkipListener mOnSkipListener;

    public View SkipDesignInit(AppCompatActivity activity) {
        // Kept so that SetLayouts can read display density from this activity.
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are dropped and the caller's
        // container supplies them.
        View view = inflater.inflate(R.layout.exit_02_design, null, false);
        width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = view.findViewById(R.id.txtSkip);
        recyclerView_Trending = view.findViewById(R.id.recyclerView_Trending);
        allHotAppDataBens = new ArrayList<>();
        // The order is Cross_platform_data, then allHotAppDataBens, then Accountwise_App; if all
        // three are empty, the strip shows nothing.
        if (CommonArray.Cross_platform_data.size() != 0)
            allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        else if (CommonArray.allHotAppDataBens.size() != 0)
            allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        else
            allHotAppDataBens.addAll(CommonArray.Accountwise_App);

        // Only the local copy is shuffled, so the shared lists keep their order while the strip
        // order changes on each call.
        Collections.shuffle(allHotAppDataBens);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_Trending.setLayoutManager(layoutManager);
        TrendingThemeAdapter adapter = new TrendingThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setAdapter(adapter);
        initListener();
        return view;
    }

    private void initListener() {
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSkipListener != null) {
                    mOnSkipListener.onClick();
                }
            }
        });
    }

    public interface OnSkipListener {
        void onClick();
    }


    /**
     * Shows one tile per entry, with a logo, a scrolling name and a star image; each tile is a
     * third of the screen wide.
     */
    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {

        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context mContext) {
            this.arrayList = arrayList;
            this.context = mContext;
            // The context is cast to Activity, so any other context throws ClassCastException;
            // this width, not the outer field, sizes the tiles.
            width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        }

        /**
         * Every density branch applies the same sizes: a height of 3% of screen width and top and
         * bottom margins of 2%, using integer division. At 1080 px that is 32 px high with 21 px
         * margins. A density below 1.0 matches no branch and leaves the view's params unchanged.
         */
        private void SetLayouts(ImageView imgView) {
            double density = activity.getResources().getDisplayMetrics().density;
            if (density >= 4.0) {
                Log.e("D ", "xxxhdpi");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 3 / 100);
                params.gravity = Gravity.CENTER;
                params.topMargin = width * 2 / 100;
                params.bottomMargin = width * 2 / 100;
                imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(true);
            } else if (density >= 3.0 && density < 4) {
                Log.e("D ", "xxhdpi");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 3 / 100);
                params.gravity = Gravity.CENTER;
                params.topMargin = width * 2 / 100;
                params.bottomMargin = width * 2 / 100;
                imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(true);
            } else if (density >= 2.0) {
                Log.e("D ", "xhdpi");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 3 / 100);
                params.gravity = Gravity.CENTER;
                params.topMargin = width * 2 / 100;
                params.bottomMargin = width * 2 / 100;
                imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(true);
            } else if (density >= 1.5 && density < 2) {
                Log.e("D ", "hdpi");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 3 / 100);
                params.gravity = Gravity.CENTER;
                params.topMargin = width * 2 / 100;
                params.bottomMargin = width * 2 / 100;
                imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(true);
            } else if (density >= 1 && density < 1.5) {
                Log.e("D ", "mdpi");
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 3 / 100);
                params.gravity = Gravity.CENTER;
                params.topMargin = width * 2 / 100;
                params.bottomMargin = width * 2 / 100;
                imgView.setLayoutParams(params);
                imgView.setAdjustViewBounds(true);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running animation so a recycled tile does not carry it into its next
            // binding.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_d02_adapter, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            try {
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee only scrolls while the TextView is selected.
                holder.txtAppName.setSelected(true);
                // An empty or missing PrimaryLogos falls back to Logo.
                if (TextUtils.isEmpty(arrayList.get(position).getPrimaryLogos()))
                    Glide.with(context).asBitmap().load(arrayList.get(position).getLogo()).into(holder.ImgPopularTheme);
                else
                    Glide.with(context).asBitmap().load(arrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);
                holder.txtAppName.setText(arrayList.get(position).getAppName());
                // The listener captures this bind's position, and each later rebind replaces it
                // with a new listener.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                // Binding errors are printed and swallowed, so one bad entry does not stop the
                // rest of the list.
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ImgStarts, ImgPopularTheme;
            TextView txtAppName;
            LinearLayout LL_Main;

            /**
             * Sizes are fixed once per holder: at 1080 px the tile is 360 wide, the logo is 270 ×
             * 270, and margins and vertical padding are 10 px.
             */
            public MyViewHolder(View view) {
                super(view);
                this.ImgStarts = view.findViewById(R.id.ImgStarts);
                this.ImgPopularTheme = view.findViewById(R.id.ImgPopularTheme);
                this.txtAppName = view.findViewById(R.id.txtAppName);
                this.LL_Main = view.findViewById(R.id.LL_Main);
                SetLayouts(ImgStarts);
                // A third of the width, so three tiles fit across the screen.
                LL_Main.setLayoutParams(new FrameLayout.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width / 4, width / 4);
                params.topMargin = width / 100;
                params.bottomMargin = width / 100;
                params.gravity = Gravity.CENTER;
                ImgPopularTheme.setLayoutParams(params);
                ImgPopularTheme.setAdjustViewBounds(true);
                ImgPopularTheme.setPadding(0, width / 100, 0, width / 100);
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ExitDesignView setOnSkipClickListener(final OnSkipListener mListener) {
        this.mOnSkipListener = mListener;
        return this;
    }

}
