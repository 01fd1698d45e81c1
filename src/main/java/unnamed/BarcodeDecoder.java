/*
 * Runs barcode decoding of camera preview frames on a background thread and reports each outcome
 * to a handler supplied by the caller. start, called on the main thread, creates the decode thread
 * and asks the camera for a frame. decoderCallback turns each frame or camera failure into a
 * message for that thread, where handlerCallback either decodes the frame or asks for another.
 * decodeFrame crops the frame, decodes it, posts success or failure plus the possible result
 * points, then requests the next frame. stop clears running under lock, so camera callbacks that
 * arrive late post nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;

import java.util.List;

public class BarcodeDecoder {
	public static final String TAG = "r25";

	public Decoder decoder;
	public Handler resultHandler;
	public CameraManager camera;

	public HandlerThread decodeThread;
	public Handler decodeHandler;
	public boolean running = false;
	/**
	 * Guards running together with the decode handler and thread. A camera callback either posts
	 * before stop clears them or sees running as false, so it never posts to a handler whose
	 * messages were already removed.
	 */
	public final Object lock = new Object();
	public Rect cropRect;

	public BarcodeDecoder(CameraManager camera, Decoder decoder, Handler resultHandler) {
		com.journeyapps.barcodescanner.Util.validateMainThread();

		this.camera = camera;
		this.decoder = decoder;
		this.resultHandler = resultHandler;
	}

	public void setCropRect(Rect cropRect) {
		this.cropRect = cropRect;
	}

	public void setDecoder(Decoder decoder) {
		this.decoder = decoder;
	}

	/**
	 * With no crop rectangle set this returns null, so decodeFrame skips the decoder and reports a
	 * decode failure for that frame.
	 */
	public LuminanceSource getLuminanceSource(StreamResponse imageData) {
		if (cropRect == null) {
			return null;
		} else {
			return imageData.toLuminanceSource();
		}
	}

	public final void decodeFrame(StreamResponse imageData) {

		long start = System.currentTimeMillis();

		imageData.applyCrop(cropRect);

		Result rawResult = null;
		LuminanceSource source = getLuminanceSource(imageData);
		if (source != null) {
			rawResult = decoder.decode(source);
		}

		if (rawResult != null) {

			long end = System.currentTimeMillis();
			Log.d(TAG, "Found barcode in " + (end - start) + " ms");
			if (resultHandler != null) {
				DecodeResult result = new DecodeResult(rawResult, imageData);
				Message message = Message.obtain(resultHandler, R.id.zxing_decode_succeeded, result);
				Bundle bundle = new Bundle();
				message.setData(bundle);
				message.sendToTarget();
			}
		} else {
			if (resultHandler != null) {
				Message message = Message.obtain(resultHandler, R.id.zxing_decode_failed);
				message.sendToTarget();
			}
		}

		if (resultHandler != null) {
			// Result points are sent after either outcome and are derived from the decoder's hints
			// and the frame.
			List points = DecodeResult.findResultPoints(decoder.getDecodeHints(), imageData);
			Message message = Message.obtain(resultHandler, R.id.zxing_possible_result_points, points);
			message.sendToTarget();
		}

		// Ask for the next frame whether or not this one was decoded
		requestPreview();
	}

	public final void requestPreview() {
		camera.requestPreviewFrame(decoderCallback);
	}

	public void start() {
		com.journeyapps.barcodescanner.Util.validateMainThread();

		decodeThread = new HandlerThread(TAG);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper(), handlerCallback);
		running = true;
		requestPreview();
	}

	/**
	 * Needs an earlier start, because it uses decodeHandler and decodeThread, which are assigned
	 * there.
	 */
	public void stop() {
		com.journeyapps.barcodescanner.Util.validateMainThread();

		synchronized (lock) {
			running = false;
			decodeHandler.removeCallbacksAndMessages(null);
			decodeThread.quit();
		}
	}

	public final Handler.Callback handlerCallback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message message) {
			if (message.what == R.id.zxing_decode) {
				decodeFrame((StreamResponse) message.obj);
			} else if (message.what == R.id.zxing_preview_failed) {
				// Try again.
				requestPreview();
			}
			return true;
		}
	};

	public final ResultCallback3 decoderCallback = new ResultCallback3() {
		@Override
		public void onSuccess(StreamResponse imageData) {
			synchronized (lock) {
				if (running) {
					// Hand the frame to the decode thread
					decodeHandler.obtainMessage(R.id.zxing_decode, imageData).sendToTarget();
				}
			}
		}

		@Override
		public void onFailure(Exception exception) {
			synchronized (lock) {
				if (running) {
					decodeHandler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
				}
			}
		}
	};

}
