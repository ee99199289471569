// Stand-in for the photo picker library's configuration: build() opens PickPhotoActivity for a
// result. This picker always returns one photo, so the mode, size, span and colour settings are
// taken and not used.
package com.ixbevia.lovesecretdiary.crosswall.photo.pick;

import android.app.Activity;
import android.content.Intent;

public class PickConfig {
    public static final int MODE_SINGLE_PICK = 1;
    public static final int PICK_REQUEST_CODE = 10607;
    /**
     * The result extra: an ArrayList<String> holding the path of the chosen photo.
     */
    public static final String EXTRA_STRING_ARRAY_LIST = "extra_string_array_list";

    public static class Builder {
        private Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder pickMode(int pickMode) {
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        public Builder checkImage(boolean checkImage) {
            return this;
        }

        public Builder useCursorLoader(boolean useCursorLoader) {
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            return this;
        }

        public PickConfig build() {
            activity.startActivityForResult(new Intent(activity, PickPhotoActivity.class), PICK_REQUEST_CODE);
            return new PickConfig();
        }
    }
}
