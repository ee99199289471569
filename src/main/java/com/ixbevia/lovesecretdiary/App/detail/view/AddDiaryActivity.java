/*
 * Screen for writing a new diary entry or editing an existing one, chosen by the "id" intent
 * extra, where -1 means a new entry. Picked images are copied into the app's files folder and kept
 * in the image adapter. New entries store them as plain paths, and edited entries as Photo
 * objects. Saving gathers the text fields, feeling and photos into a Diary and hands it to the
 * presenter. The presenter calls back here: on success the screen posts a sticky reload event and
 * closes, and on failure it shows a toast and stays open.
 */
package com.ixbevia.lovesecretdiary.App.detail.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbevia.lovesecretdiary.AdsWithAdmobNative.AllAdsKeyPlace;
import com.ixbevia.lovesecretdiary.App.Main.eventbus.EventReload;
import com.ixbevia.lovesecretdiary.App.common.config.SettingConfigs;
import com.ixbevia.lovesecretdiary.App.common.utils.CommonUtils;
import com.ixbevia.lovesecretdiary.App.common.utils.ToastUtil;
import com.ixbevia.lovesecretdiary.App.common.utils.font.FontUtils;
import com.ixbevia.lovesecretdiary.App.db.model.Diary;
import com.ixbevia.lovesecretdiary.App.db.model.Photo;
import com.ixbevia.lovesecretdiary.App.db.utils.DBHelper;
import com.ixbevia.lovesecretdiary.App.detail.adapter.Feeling;
import com.ixbevia.lovesecretdiary.App.detail.adapter.FeelingFragment;
import com.ixbevia.lovesecretdiary.App.detail.adapter.ImageAdapter;
import com.ixbevia.lovesecretdiary.App.detail.presenter.AddDiaryPresenterImp;
import com.ixbevia.lovesecretdiary.R;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.PickConfig;
import com.ixbevia.lovesecretdiary.crosswall.photo.pick.util.UriUtil;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

public class AddDiaryActivity extends AppCompatActivity implements FeelingFragment.OnListFragmentInteractionListener, ImageAdapter.IOnClickImageListenner, ViewAddDiary {

    /**
     * Intent extra key for the diary id; onCreate reads the same key as a literal.
     */
    public static final String ATTR_ID = "id";
    /**
     * Rebuilt for each image picked in edit mode, holding just that one new Photo.
     */
    private ArrayList<Photo> photos;
    /**
     * Taken from the "date" intent extra and saved as the diary's date_second.
     */
    long diaryDate = -1;
    EditText editContent;
    EditText editFeeling;
    EditText editTitle;
    ImageAdapter imageAdapter;
    RecyclerView recyclerView;
    FeelingFragment feelingFragment;
    Feeling selectedFeeling;
    AddDiaryPresenterImp presenter;
    /**
     * -1 means a new diary. Any other value is the stored diary being edited, and it decides the
     * adapter mode, how removal works, how picked images are stored and whether save adds or
     * updates.
     */
    long diaryId = -1;
    /**
     * Holds the picker's result list; its first entry is replaced by the path of the private copy.
     */
    ArrayList<String> imagePaths;
    ImageView backgroundView;
    public ImageView pick_image;

    /**
     * Copies the whole file with a single channel transfer from position 0. A missing source
     * writes nothing and throws nothing.
     */
    private void copyFile(File source, File destination) throws IOException {
        if (source.exists()) {
            FileInputStream fis = new FileInputStream(source);
            FileChannel src = fis.getChannel();
            FileOutputStream fos = new FileOutputStream(destination);
            FileChannel dst = fos.getChannel();
            if (dst != null && src != null) {
                dst.transferFrom(src, 0, src.size());
            }
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }

    /**
     * Reads the stream into memory in 1024-byte chunks until read returns -1. A read error is
     * logged and treated as zero bytes, and then the loop reads again.
     */
    private byte[] getBytes(InputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int len;
            try {
                len = is.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                len = 0;
            }
            if (len == -1) {
                return os.toByteArray();
            }
            os.write(buffer, 0, len);
        }
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout.
     */
    private void initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens the photo picker in single-pick mode; the chosen paths come back in onActivityResult
     * under PickConfig.PICK_REQUEST_CODE.
     */
    public void pickPhoto() {
        new PickConfig.
                Builder(AddDiaryActivity.this)
                .
                        pickMode(PickConfig.MODE_SINGLE_PICK)
                .maxPickSize(5)
                .spanCount(3)
                .checkImage(false)
                .useCursorLoader(false)
                .toolbarColor(R.color.colorPrimary)
                .build();
    }

    /**
     * A wallpaper name containing "storage" is treated as a file path and loaded by Glide as a
     * file URI with a 30% thumbnail. Any other name is loaded by Picasso as a bundled asset under
     * wallpaper/.
     */
    private void setWall() {
        if (SettingConfigs.getInstance(this).getSetting().wallpaper_name.contains("storage")) {
            Glide.with(this).
                    load(UriUtil.generatorUri(SettingConfigs.getInstance(this).getSetting().wallpaper_name, "file"))
                    .
                            centerCrop()
                    .
                            thumbnail(0.3f)
                    .
                            into(this.backgroundView);

        } else {
            Picasso.get().load("file:///android_asset/wallpaper/" + SettingConfigs.getInstance(this).getSetting().wallpaper_name).fit().into(this.backgroundView);
        }

    }

    /**
     * Used only in edit mode, where a photo may already be stored; YES removes it from both the
     * database and the adapter.
     */
    private void showDialogConfirm(int position) {
        new AlertDialog.Builder(this)
                // set message, title, and icon

                .setTitle(getResources().getString(R.string.title_noti_dialog))
                .setMessage(getResources().getString(R.string.title_msg_dialog))
                .
                        setPositiveButton("YES", new DeletePhotoClickListener(position))
                .setNegativeButton("NO", new DismissClickListener())
                .setIcon(R.mipmap.ic_launcher)
                .show();
    }

    public void handleUIAddDiaryFail() {
        ToastUtil.showSimpleToast(this, getResources().getString(R.string.title_write_diary_fail));
    }

    /**
     * The event is posted sticky so a subscriber that registers after this screen closes still
     * receives it.
     */
    public void handleUIAddDiarySuccess() {
        ToastUtil.showSimpleToast(this, getResources().getString(R.string.title_write_diary_success));
        EventBus.getDefault().postSticky(new EventReload("msg"));
        finish();
    }

    public void handleUIEditDiaryFail() {
        ToastUtil.showSimpleToast(this, getResources().getString(R.string.title_edit_diary_fail));
    }

    public void handleUIEditDiarySuccess() {
        ToastUtil.showSimpleToast(this, getResources().getString(R.string.title_edit_diary_success));
        EventBus.getDefault().postSticky(new EventReload("msg"));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked path is used, because the picker runs in single-pick mode.
        if (resultCode == Activity.RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            this.imagePaths =
                    data.getStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAY_LIST);
            // The picked image is copied into private app storage so the diary keeps its own copy.
            // If the copy fails, the picked image is not added.
            String path = getFilesDir().getAbsolutePath() + "/" + ".mydiary";

            // New mode: the adapter keeps plain path strings, so the copied path replaces the
            // picked one before the list is added.
            if (diaryId == -1) {
                File source = new File(this.imagePaths.get(0));
                File desFolder = new File(path + "/");
                // The folder is created on first use so the copy has somewhere to write.
                if (!desFolder.exists()) {
                    desFolder.mkdirs();
                }
                // The copy keeps the source file name, so picking a file with the same name
                // overwrites the earlier copy.
                File destination = new File(desFolder.getAbsolutePath(), source.getName());
                try {
                    copyFile(source, destination);
                    imagePaths.set(0, destination.getAbsolutePath());
                    imageAdapter.addData(imagePaths);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                File source = new File(this.imagePaths.get(0));
                File desFolder = new File(path + "/");
                if (!desFolder.exists()) {
                    desFolder.mkdirs();
                }
                File destination = new File(desFolder.getAbsolutePath(), source.getName());
                try {
                    copyFile(source, destination);
                    photos = new ArrayList<>();
                    photos.add(new Photo(-1, -1, destination.getAbsolutePath()));
                    imageAdapter.addPhotos(photos);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }

    @Override
    public void onClickImage(int position) {

    }

    @Override
    public void onLongClickImage(int position) {

    }

    /**
     * In new mode images exist only in the adapter and are dropped at once; in edit mode removal
     * may delete a stored photo, so it is confirmed first.
     */
    @Override
    public void onClickRemove(int position) {
        if (diaryId == -1) {
            imageAdapter.removeImage(position);
        } else {
            showDialogConfirm(position);
        }
    }

    /**
     * Sets up the layout and toolbar, then fills the fields from the stored diary in edit mode or
     * leaves them blank for a new entry.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_add_diary);
        AllAdsKeyPlace.LoadInterstitialAds(this); AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        initToolbar();
        pick_image = findViewById(R.id.pick_image);
        pick_image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pickPhoto();
                pick_image.setVisibility(View.GONE);
            }
        });
        this.editContent = findViewById(R.id.edtContent);
        this.editFeeling = findViewById(R.id.edtFeeling);
        this.editTitle = findViewById(R.id.edtTitle);
        this.backgroundView = findViewById(R.id.ivBG);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.feelingFragment = FeelingFragment.newInstance(0);
        this.selectedFeeling = new Feeling();
        this.editFeeling.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                feelingFragment.show(getSupportFragmentManager(), "dialog_feeling");
            }
        });
        // The font is applied from a posted runnable, so it runs after onCreate returns rather
        // than during it.
        new Handler().post(new MyRunnable());
        setWall();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.presenter = new AddDiaryPresenterImp(this, this);
        imagePaths = new ArrayList<>();
        if (getIntent() != null) {

            // Defaults when the extras are absent: date 0 and id -1, which means new-diary mode.
            this.diaryDate = getIntent().getLongExtra("date", 0L);
            this.diaryId = getIntent().getLongExtra("id", -1);
        }

        if (diaryId != -1) {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_edit_diary));
            // Each field is read through its own getDiaryById lookup of the same id.
            this.editTitle.setText(DBHelper.getInstance(this).getDiaryById(diaryId).title);
            this.editContent.setText(DBHelper.getInstance(this).getDiaryById(diaryId).content);
            // The stored feeling id is kept in selectedFeeling so that saving without choosing
            // again keeps it.
            this.selectedFeeling.id = DBHelper.getInstance(this).getDiaryById(diaryId).feeling;
            this.editFeeling.setText(CommonUtils.getFeeling(this, this.selectedFeeling.id).title);
            imageAdapter = new ImageAdapter(this, true, this);
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_add_diary));
            imageAdapter = new ImageAdapter(this, false, this);
        }
        recyclerView.setAdapter(imageAdapter);

        // Stored photos are loaded only after the adapter is attached to the list.
        if (diaryId != -1) {
            imageAdapter.addPhotos(DBHelper.getInstance(this).getDiaryById(diaryId).photos);
        }

    }

    /**
     * Builds the photo list for saving from the adapter. In new mode each path is wrapped in a
     * Photo with -1 ids; in edit mode the adapter's Photo objects are copied into the list as they
     * are.
     */
    class TaskEncodeImg extends AsyncTask<Void, Void, ArrayList<Photo>> {

        public TaskEncodeImg() {
        }

        @Override
        public ArrayList<Photo> doInBackground(Void... voids) {
            ArrayList<Photo> list = new ArrayList<>();
            if (diaryId == -1) {
                for (String imagePath : imageAdapter.getImages()) {
                    try {
                        list.add(new Photo(-1, -1, imagePath));
                    } catch (Exception e) {
                    }
                }
            } else {
                for (Photo photoItem : imageAdapter.getPhotos()) {
                    try {
                        list.add(photoItem);
                    } catch (Exception e) {
                    }
                }
            }

            return list;
        }

        /**
         * Does nothing beyond the default, because the caller takes the result through get().
         */
        public void onPostExecute(ArrayList<Photo> result) {
            super.onPostExecute(result);

        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_diary, menu);
        return true;
    }

    /**
     * Keeps the chosen feeling, whose id is written into the diary on save, shows its title and
     * closes the picker dialog.
     */
    @Override
    public void onListFragmentInteraction(Feeling feeling) {
        selectedFeeling = feeling;
        editFeeling.setText(feeling.title);
        feelingFragment.dismiss();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_save) {
            Diary diary = new Diary();
            diary.date_second = this.diaryDate;
            // Title and content are trimmed, so input made only of spaces reaches the presenter as
            // an empty string.
            diary.title = this.editTitle.getText().toString().trim();
            diary.content = this.editContent.getText().toString().trim();
            diary.feeling = this.selectedFeeling.id;
            diary.time = Calendar.getInstance().getTimeInMillis();
            try {
                // get() blocks the UI thread until the task finishes. If it is interrupted or
                // fails, the diary's photos are not set here.
                diary.photos = new TaskEncodeImg().execute().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            if (diaryId == -1) {
                presenter.addDiary(diary);
            } else {
                presenter.updateDiary(diaryId, diary);
            }
            return true;
        } else if(itemId == R.id.action_camera) {
            pickPhoto();
            return true;
        }else      if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void setFont() {
        // Applies the typeface from the saved settings to the view tree under R.id.main.
        FontUtils.markAsIconContainer(findViewById(R.id.main), FontUtils.getTypeface(this, SettingConfigs.getInstance(this).getSetting().font));
    }

    @Override
    public void showContentEmptyMsg(String msg) {
        ToastUtil.showSimpleToast(this, msg);
    }

    @Override
    public void showFeelingEmptyMsg(String msg) {
        ToastUtil.showSimpleToast(this, msg);
    }

    @Override
    public void showTitleEmptyMsg(String msg) {

        ToastUtil.showSimpleToast(this, msg);
    }

    /**
     * Deletes the confirmed photo from the database and then from the adapter.
     */
    class DeletePhotoClickListener implements DialogInterface.OnClickListener {

        final int position;

        DeletePhotoClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            // The stored id is read before the adapter removal, because after removal this
            // position would point to a different item.
            DBHelper.getInstance(AddDiaryActivity.this).deletePhotoById(imageAdapter.getPhotoItem(position).id);
            imageAdapter.removePhoto(position);

        }
    }

    class DismissClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    }

    /**
     * Posted from onCreate to apply the font.
     */
    class MyRunnable implements Runnable {
        public void run() {
            setFont();
        }
    }

    @Override
    public void onBackPressed() {
// Back handling goes entirely to the ad helper; super is not called here, so whether the screen
// closes depends on that helper.
AllAdsKeyPlace.BackPressWithAlternate(this);
    }
}
