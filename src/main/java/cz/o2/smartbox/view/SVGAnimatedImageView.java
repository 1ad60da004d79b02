package cz.o2.smartbox.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.caverock.androidsvg.SVG;

import cz.o2.smartbox.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Widget used for showing animated svg
 */
public class SVGAnimatedImageView extends AppCompatImageView {

	private static Method setLayerTypeMethod;

	private boolean startAfterLoad = false;

	private boolean repeatAnimation = false;

	private int frameDuration = 100;

	private String assetPath = null;

	private int framesPerSecond = 0;

	private int currentFrame = 0;

	private AnimationDrawable animation;

	public SVGAnimatedImageView(Context context) {
		this(context, null);
	}

	public SVGAnimatedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		try {
			final Class params[] = new Class[]{int.class, Paint.class};
			// The method is looked up reflectively and stored in a static field shared by all
			// instances. If it is not found, the software layer is skipped.
			setLayerTypeMethod = View.class.getMethod("setLayerType", params);
		} catch (NoSuchMethodException e) {
			// setLayerType is not available, the layer type stays unchanged
		}

		animation = new AnimationDrawable();

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SVGAnimatedImageView);
		// Attribute indices are read positionally from the styleable: index 2 is repeat and index
		// 1 is frames per second.
		this.setRepeatAnimation(a.getBoolean(R.styleable.SVGAnimatedImageView_svgRepeatAnimation, false));
		this.setFramesPerSecond(a.getInt(R.styleable.SVGAnimatedImageView_svgFramesPerSecond, 24));
		a.recycle();

		applySoftwareLayer();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {

		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// Only the flags are restored. Frames are not saved, so the asset folder must be
			// loaded again.
			startAfterLoad = bundle.getBoolean("KEY_START_AFTER_LOAD");
			repeatAnimation = bundle.getBoolean("KEY_REPEAT_ANIMATION");
			state = bundle.getParcelable("superState");
		}
		super.onRestoreInstanceState(state);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("superState", super.onSaveInstanceState());
		bundle.putBoolean("KEY_START_AFTER_LOAD", startAfterLoad);
		bundle.putBoolean("KEY_REPEAT_ANIMATION", repeatAnimation);
		return bundle;

	}

	/**
	 * Loads svg frames from given asset folder and starts playing them once enough frames are loaded.
	 *
	 * @param assetPath - path from which files should be loaded
	 */
	public void setAnimationAndStart(String assetPath) {
		this.startAfterLoad = true;
		setAnimationArray(assetPath);
	}

	/**
	 * Loads svg frames from given asset folder in the background.
	 *
	 * @param assetPath - path from which files should be loaded
	 */
	public void setAnimationArray(String assetPath) {
		if (assetPath == null) {
			return;
		}
		this.assetPath = assetPath;

		// A fresh drawable is built per load. FrameLoader keeps its own drawable and folder, so a
		// second load started mid-run replaces the first one and frames do not mix.
		animation = new AnimationDrawable();
		animation.setOneShot(!this.repeatAnimation);

		FrameLoader loadAnimationResult = new FrameLoader(this.getContext());
		loadAnimationResult.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void setFramesPerSecond(int fps) {
		framesPerSecond = fps;
		// Integer division, e.g. 24 fps gives 41 ms. A rate of zero throws ArithmeticException.
		frameDuration = 1000 / framesPerSecond;
	}

	public void setRepeatAnimation(boolean repeat) {
		repeatAnimation = repeat;
		animation.setOneShot(!repeatAnimation);
	}

	/**
	 * Forces software rendering, since PictureDrawable frames may not draw on a hardware layer.
	 */
	private void applySoftwareLayer() {
		if (setLayerTypeMethod == null) {
			return;
		}
		try {
			Field field = View.class.getField("LAYER_TYPE_SOFTWARE");
			int intValue = field.getInt(new View(getContext()));
			final Object params[] = new Object[]{intValue, null};
			setLayerTypeMethod.invoke(this, params);
		} catch (Exception e) {
			Log.w("SVGImageView", "Unexpected failure calling setLayerType", e);
		}
	}

	/**
	 * Starts running animation. If there are not enough frames yet, the animation starts once enough frames are
	 * loaded
	 */
	public void startAnimation() {
		this.startAfterLoad = true;
		// Playback waits until two seconds' worth of frames, framesPerSecond * 2, have loaded.
		// Otherwise the start is deferred to the loader.
		if (currentFrame < framesPerSecond * 2) {
			return;
		}
		if (animation.isRunning()) {
			animation.stop();
		}
		animation.start();
	}

	private class FrameLoader extends AsyncTask<Void, PictureDrawable, Void> {

		private Context context;

		private final AnimationDrawable drawable = animation;

		private final String path = assetPath;

		FrameLoader(Context context) {
			this.context = context;
			// The constructor runs on the caller's thread and resets progress before loading
			// begins.
			currentFrame = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				AssetManager assetManager = this.context.getAssets();
				if (assetManager == null) {
					return null;
				}
				String[] list = assetManager.list(path);
				String[] entryArray = list;
				// Both names refer to the same array, so sorting orders the frames that the loop
				// reads.
				Arrays.sort(entryArray, new FrameNameComparator());

				for (int i = 0; i < list.length; i++) {
					String s = list[i];

					try {
						SVG svg = SVG.getFromAsset(assetManager, path + "/" + s);
						PictureDrawable frameImage = new PictureDrawable(svg.renderToPicture());
						// Frames are added on the UI thread, which may be playing the drawable.
						publishProgress(frameImage);
					} catch (Exception error) {
						error.printStackTrace();
					}
					// Progress is advanced even when a frame fails to parse, so the threshold
					// counts attempted files.
					currentFrame = i;
					// Shows and starts the drawable once, when frame index framesPerSecond * 2 is
					// reached. Shorter folders only start in onPostExecute.
					if (i == framesPerSecond * 2) {
						publishProgress();
					}
				}
			} catch (Exception error) {
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(PictureDrawable... value) {
			// A load replaced by a later one shows nothing.
			if (drawable != animation) {
				return;
			}
			if (value.length > 0) {
				animation.addFrame(value[0], frameDuration);
				return;
			}
			setImageDrawable(animation);
			if (startAfterLoad) {
				if (animation.isRunning()) {
					animation.stop();
				}
				animation.start();
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			// Covers folders too short to reach the progress threshold.
			if (drawable != animation) {
				return;
			}
			setImageDrawable(animation);
			if (startAfterLoad && !animation.isRunning()) {
				animation.start();
			}
		}
	}
}
