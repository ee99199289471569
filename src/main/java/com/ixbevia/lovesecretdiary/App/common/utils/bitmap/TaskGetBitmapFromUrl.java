/*
 * Downloads and decodes one image off the main thread: doInBackground connects to the URL given to
 * execute and decodes the response stream, and onPostExecute reports the result on the main
 * thread. A null bitmap, from an I/O error or from bytes that don't decode, goes to
 * onGetBitmapFail. Any other bitmap goes to onGetBitmapSuccess, and with no listener nothing is
 * reported.
 */
package com.ixbevia.lovesecretdiary.App.common.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TaskGetBitmapFromUrl extends AsyncTask<String, Void, Bitmap> {

    private Context context;
    private IOnGetBitmapListener listener;

    public TaskGetBitmapFromUrl(Context context, IOnGetBitmapListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        try {
            // Only urls[0] is read; a malformed URL throws MalformedURLException, which is an
            // IOException, so it also ends in a null result.
            URL url = new URL(urls[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            if (listener != null) {
                listener.onGetBitmapSuccess(bitmap);
            }
        } else {
            if (listener != null) {
                listener.onGetBitmapFail();
            }
        }
    }

    public interface IOnGetBitmapListener {
        void onGetBitmapSuccess(Bitmap bitmap);

        void onGetBitmapFail();
    }
}
