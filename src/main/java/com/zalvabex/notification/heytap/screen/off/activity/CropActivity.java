/*
 * Lets the user crop an image, given as a URI string extra, inside a square frame, rotate it in
 * 90-degree steps, and save the result. On the done menu item, the crop is scaled to a square
 * whose side is the screen height and JPEG-encoded. It is then Base64-stored under the "bgg" key
 * of the default shared preferences. Next it opens the preview screen with flags asking it to show
 * that background, and this activity finishes. The height read in onCreate must be set before done
 * is tapped.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.PreviewWallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.util.CropImageView;
import com.nlbn.ads.util.AppOpenManager;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

public class CropActivity extends FullScreenActivity {

    private CropImageView cropImageView;
    private int height;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    /**
     * The "first" extra is forwarded only when non-zero, since 0 is the default when it is absent;
     * CLEAR_TOP brings back an existing preview instance and closes the activities above it.
     */
    public void goToPreview() {
        int first = getIntent().getIntExtra("first", 0);
        Intent intent = new Intent(CropActivity.this, PreviewWallpaperActivity.class);
        intent.putExtra("preview_crop", true);
        intent.putExtra("preview", true);
        intent.putExtra("has_bgg", true);
        intent.putExtra("bg", 78);
        if (first != 0) {
            intent.putExtra("first", first);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
        super.onBackPressed();

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = this.preferences.edit();
        setContentView(R.layout.crop_activity);
        LayoutInflater inflater = LayoutInflater.from(this);
        @SuppressLint({"InflateParams", "MissingInflatedId"}) View titleLayout = inflater.inflate(R.layout.texttittle, null);
        ((TextView) titleLayout.findViewById(R.id.tl)).setText(getString(R.string.wall));

        // Both the extras bundle and the "imageUri" string must be present; a missing extras
        // bundle fails here with a null dereference.
        Uri imageUri = Uri.parse(getIntent().getExtras().getString("imageUri"));
        cropImageView = findViewById(R.id.CropImageView);
        // The display height in pixels becomes both sides of the saved bitmap; on a
        // 2400-pixel-tall screen the crop is saved at 2400 by 2400.
        this.height = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        cropImageView.setImageUri(imageUri);
        cropImageView.setFixedAspectRatio(true);

        // A fixed 1:1 ratio keeps the crop box square, matching the square scaling done on save.
        cropImageView.setAspectRatio(1, 1);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
            return true;
        } else if (itemId == R.id.done) {
            Bitmap bitmap = null;
            try {
                bitmap = cropImageView.getCroppedImage();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Nothing to save: the screen stays open.
                return true;
            }
            // A crop of any size becomes height by height without filtering, so a 500-pixel crop
            // is enlarged and a larger one shrunk.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.height, this.height, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            // Base64.DEFAULT wraps the output with line breaks.
            String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            // commit() writes synchronously, so the string is stored before the preview screen
            // starts.
            this.editor.putString("bgg", encodedImage).commit();
            goToPreview();
            return true;
        } else if (itemId != R.id.rotate) {
            return true;
        } else {
            cropImageView.rotateImage(90);
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(CropActivity.class);
    }
}
