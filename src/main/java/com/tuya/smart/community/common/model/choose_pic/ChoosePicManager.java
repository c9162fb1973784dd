/*
 * Call choosePic with a listener, which replaces any earlier one, to launch a GET_CONTENT request
 * for any image type. The host must forward every onActivityResult here, and only this manager's
 * request code is handled. A picked picture is streamed into a new cache-directory file named from
 * the current milliseconds. The listener then receives that file, or onChooseCanceled when the
 * user backs out, no content URI arrives, or the copy throws.
 */
package com.tuya.smart.community.common.model.choose_pic;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a picture with the system's chooser and hands back a local copy. Other requests' results are ignored.
 */
public class ChoosePicManager {
    private static final int REQUEST_CHOOSE_PIC = 0x7C01;
    private final Activity activity;
    private ChoosePicResultListener listener;

    public interface ChoosePicResultListener {
        void onPicChosen(File f);

        void onChooseCanceled();
    }

    public ChoosePicManager(Activity activity) {
        this.activity = activity;
    }

    public void choosePic(ChoosePicResultListener listener) {
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PIC);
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
            // read returns -1 at the end of the stream, which ends the loop, and only the n bytes
            // actually read are written from each 8192-byte chunk.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            listener.onChooseCanceled();
            return;
        }
        listener.onPicChosen(file);
    }
}
