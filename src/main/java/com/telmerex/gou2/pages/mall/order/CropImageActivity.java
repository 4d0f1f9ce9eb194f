package com.telmerex.gou2.pages.mall.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.telmerex.gou2.R;
import com.telmerex.gou2.common.activity.BaseActivity;
import com.telmerex.gou2.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the picture named by the "PATH" extra to its centre square and shows the result. The
 * confirm button writes it to a new JPEG file and returns RESULT_OK with that file's "PATH"; back
 * returns without a result.
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	private ImageView cropImage;
	private Button okButton;
	private Bitmap croppedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_crop_image);
		cropImage = (ImageView) findViewById(R.id.crop_image);
		okButton = (Button) findViewById(R.id.crop_ok_btn);
		okButton.setOnClickListener(this);

		croppedBitmap = cropCentre(getIntent().getStringExtra("PATH"));
		if (croppedBitmap == null) {
			ToastUtil.showToast(this, "无法读取这张图片");
			finish();
			return;
		}
		cropImage.setImageBitmap(croppedBitmap);
	}

	/**
	 * Decodes the file at most about 1024 pixels on its longer side and cuts out the largest
	 * centred square. Returns null when the file cannot be decoded.
	 */
	private Bitmap cropCentre(String path) {
		if (path == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= 1024) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap source = BitmapFactory.decodeFile(path, options);
		if (source == null) {
			return null;
		}
		int size = Math.min(source.getWidth(), source.getHeight());
		return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			File file = new File(getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
			try {
				FileOutputStream out = new FileOutputStream(file);
				croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showToast(this, "图片保存失败");
				return;
			}
			Intent data = new Intent();
			data.putExtra("PATH", file.getPath());
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
