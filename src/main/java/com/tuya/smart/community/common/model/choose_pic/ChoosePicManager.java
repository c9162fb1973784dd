package com.tuya.smart.community.common.model.choose_pic;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture with the system's chooser (started by the activity, which hands its results on)
 * and copies it into the cache, so the listener gets a local file.
 */
public class ChoosePicManager {
    private static final int REQUEST_CHOOSE_PIC = 0x7c1;
    private final Activity activity;
    private ChoosePicResultListener listener;

    public ChoosePicManager(Activity activity) {
        this.activity = activity;
    }

    public void choosePic(ChoosePicResultListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOOSE_PIC);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHOOSE_PIC || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.onChooseCanceled();
            return;
        }
        File file = new File(activity.getCacheDir(), "pic_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            listener.onChooseCanceled();
            return;
        }
        listener.onPicChosen(file);
    }

    public interface ChoosePicResultListener {
        void onPicChosen(File f);

        void onChooseCanceled();
    }
}
