// Stand-in for ImagePicker's screen (com.github.Drjacky:ImagePicker is not served by the registry): asks the system camera or gallery and hands back the image.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import java.io.File;

/**
 * CAMERA / FRONT_CAMERA: the system camera writes a JPEG into the app's cache, and that file's URI
 * is the result. GALLERY / BOTH: the system's content picker for images, and the URI it returns
 * is the result. RESULT_OK carries the URI as the result intent's data; anything else answers
 * RESULT_CANCELED. No crop or compression is applied.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final String STATE_FILE = "state.camera_file";

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_FILE);
            cameraFile = path == null ? null : new File(path);
            return;
        }
        ImageProvider provider = (ImageProvider) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_PROVIDER);
        if (provider == ImageProvider.CAMERA || provider == ImageProvider.FRONT_CAMERA) {
            cameraFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAMERA);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            String[] mimeTypes = getIntent().getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES);
            if (mimeTypes != null && mimeTypes.length > 0) {
                pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
            startActivityForResult(pick, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_FILE, cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
                picked = Uri.fromFile(cameraFile);
            } else if (requestCode == REQUEST_GALLERY && data != null) {
                picked = data.getData();
            }
        }
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(picked));
        }
        finish();
    }
}
