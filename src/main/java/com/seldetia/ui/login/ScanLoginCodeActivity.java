/*
 * Authenticates a TV device with a login code that is either scanned as a QR code with the back
 * camera or typed in. onCreate wires the submit button and starts the camera once camera
 * permission is held. startCamera binds a preview and an image-analysis use case whose
 * BarcodeAnalyzer passes 8-character QR values to a callback; the callback stops analysis and
 * calls authenticate on the UI thread. authenticate sends the code through authApi with RxJava.
 * The scanning flag keeps a second request from starting while one is pending, and lastCode keeps
 * the same scanned code from being sent twice in a row. Success saves the token and closes the
 * screen after two seconds; failure resets both guards and resumes analysis after three seconds.
 */
package com.seldetia.ui.login;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Image;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageProxy;
import androidx.core.app.ActivityCompat;

import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.tv.AuthCodeRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.activity.EdgeToEdge;
import androidx.camera.lifecycle.ProcessCameraProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.camera.core.CameraSelector;
import unnamed.SettingsStore;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.UserSessionStore;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import unnamed.ScanLoginCodeBinding;
import unnamed.AdManager;
import unnamed.UserAccountRepository;
import androidx.camera.core.Preview;
import unnamed.LayoutIds;
import androidx.camera.core.ImageAnalysis;

public class ScanLoginCodeActivity extends AppCompatActivity implements com.seldetia.di.Injectable {

    private static final String TAG = "ScanLoginCodeActivity";
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

    public UserSessionStore userRepository;
    public UserAccountRepository authApi;
    public AdManager session;
    public SettingsStore appConfig;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public ScanLoginCodeBinding binding;
    public ProcessCameraProvider cameraProvider;
    public ExecutorService cameraExecutor;
    public ImageAnalysis imageAnalysis;
    /**
     * True from the moment authenticate accepts a code until onAuthError resets it; read by the
     * analyzer callback and lifecycle methods, hence atomic.
     */
    public AtomicBoolean scanning = new AtomicBoolean(false);
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cleared again in onAuthError, so a code that failed can be scanned and retried.
     */
    public String lastCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.scanLoginCode);
        // A single thread runs analyze calls one at a time, in order; it is shut down in
        // onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();

        // Setup click listeners
        binding.submitButton.setOnClickListener(v -> {
            String code = binding.codeInput.getText().toString().trim();
            if (code.matches("[A-HJ-NP-Z2-9]{8}")) {
                authenticate(code);
            } else {
                Toast.makeText(this, "Enter the 8-character TV code", Toast.LENGTH_SHORT).show();
            }
        });

        // Check camera permission
        if (hasCameraPermission()) {
            startCamera();
        } else {
            // The request code must match the one checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 10);
        }
    }

    public final boolean hasCameraPermission() {
        for (String permission : CAMERA_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // Re-checks the permission itself rather than reading grantResults; without it the
            // screen closes.
            if (hasCameraPermission()) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission required", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public final void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the binding and Toast calls inside are on the
        // UI thread.
        cameraProviderFuture.addListener(() -> {

            try {
                cameraProvider = cameraProviderFuture.get();

                // Preview
                Preview preview = (new Preview.Builder()).build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                // Image analysis
                imageAnalysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();

                // stopAnalysis clears this analyzer right after a new code is accepted, so no
                // further frames are read until startAnalysis installs a fresh one.
                imageAnalysis.setAnalyzer(cameraExecutor, new BarcodeAnalyzer(code -> {
                    if (!scanning.get() && !code.equals(lastCode)) {
                        lastCode = code;
                        Log.d(TAG, "New QR code detected");
                        stopAnalysis();

                        runOnUiThread(() -> authenticate(code));
                    }
                }));

                // Removes any use cases bound earlier before binding the new preview and analysis.
                cameraProvider.unbindAll();
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalysis
                );

            } catch (ExecutionException | InterruptedException e) {
                Log.e(TAG, "Error starting camera: " + e.getMessage());
                Toast.makeText(this, "Failed to start camera", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    public final void startAnalysis() {
        // Does nothing until startCamera has set both cameraProvider and imageAnalysis, or while a
        // request is pending, so an early onResume is a no-op.
        if (cameraProvider != null && imageAnalysis != null && !scanning.get()) {
            imageAnalysis.setAnalyzer(cameraExecutor, new BarcodeAnalyzer(code -> {
                if (!scanning.get() && !code.equals(lastCode)) {
                    lastCode = code;
                    Log.d(TAG, "New QR code detected");
                    stopAnalysis();

                    runOnUiThread(() -> authenticate(code));
                }
            }));
        }
    }

    /**
     * Only the analyzer is removed; the camera stays bound and the preview keeps running.
     */
    public final void stopAnalysis() {
        if (imageAnalysis != null) {
            imageAnalysis.clearAnalyzer();
        }
    }

    public final void authenticate(String code) {
        // getAndSet checks and marks in one step, so a typed code submitted while a scanned code
        // is pending returns here without a second request.
        if (scanning.getAndSet(true)) return;

        Log.d(TAG, "Processing login code");
        binding.statusText.setText("Authenticating...");
        binding.progressBar.setVisibility(View.VISIBLE);

        AuthCodeRequest request = new AuthCodeRequest(code);
        // Runs the request on the io scheduler and delivers results on the main thread, where the
        // handlers update views; the subscription is kept so onDestroy can cancel it.
        Disposable sub = authApi.authenticateWithCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> onAuthSuccess((Login) login), error -> onAuthError((Throwable) error));

        disposables.add(sub);
    }

    public final void onAuthSuccess(Login login) {
        Log.d(TAG, "Authentication successful");
        binding.statusText.setText("Success! TV device authenticated");
        binding.progressBar.setVisibility(View.GONE);

        // The token is saved before the animation, and the screen finishes 2000 ms later.
        session.saveToken(login);
        // Show success animation
        binding.successAnimation.setVisibility(View.VISIBLE);
        binding.successAnimation.playAnimation();

        binding.previewView.postDelayed(this::finish, 2000);
    }

    public final void onAuthError(Throwable error) {
        Log.e(TAG, "Authentication error: " + error.getMessage());
        binding.statusText.setText("Error: Invalid or expired code");
        binding.progressBar.setVisibility(View.GONE);

        // After 3000 ms the status text, both guards and the analyzer are restored, so scanning
        // resumes without user action.
        binding.previewView.postDelayed(() -> {
            binding.statusText.setText("Scan code or enter it manually");
            scanning.set(false);
            lastCode = "";
            startAnalysis();
        }, 3000);
    }

    /**
     * Scans QR codes only, and the processing flag allows one ML Kit job per analyzer at a time.
     */
    public static class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * Only QR values of exactly 8 characters are passed on, and the first one found in a frame
         * wins.
         */
        private static final int QR_CODE_LENGTH = 8;

        public final BarcodeScanner scanner;
        public final CodeCallback callback;
        public boolean processing = false;

        public BarcodeAnalyzer(CodeCallback callback) {
            this.callback = callback;
            this.scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build());
        }

        @Override
        public void analyze(ImageProxy imageProxy) {

            // Only one frame is scanned at a time; frames arriving meanwhile are dropped
            if (processing) {
                // Each path closes the ImageProxy, which CameraX needs before it delivers the next
                // frame.
                imageProxy.close();
                return;
            }

            Image mediaImage = imageProxy.getImage();
            if (mediaImage == null) {
                imageProxy.close();
                return;
            }
            processing = true;
            // The frame's rotation is passed so ML Kit reads the code upright.
            InputImage image = InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());

            scanner.process(image)
                    .addOnSuccessListener(barcodes -> {
                        for (Barcode barcode : barcodes) {
                            String rawValue = barcode.getRawValue();
                            // Only the length is checked here, not the character set the submit
                            // button enforces: "ABCD2345" is passed on, while a 7- or 9-character
                            // value is skipped.
                            if (rawValue != null && rawValue.length() == QR_CODE_LENGTH) {
                                callback.onCodeScanned(rawValue);
                                break;
                            }
                        }
                    })
                    .addOnFailureListener(e -> Log.e(TAG, "Barcode scanning failed: " + e.getMessage()))
                    .addOnCompleteListener(task -> {
                        // Runs after success or failure, so the flag is always reset and the frame
                        // always closed.
                        processing = false;
                        imageProxy.close();
                    });
        }

        public interface CodeCallback {
            void onCodeScanned(String code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analysis restarts on resume unless a request is pending; onPause removes it again.
        if (!scanning.get()) {
            startAnalysis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnalysis();
    }

    @Override
    public void onDestroy() {
        // Unbinds the camera, stops the analysis thread and disposes any pending request so its
        // handlers do not run after destruction.
        super.onDestroy();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        disposables.clear();
    }
}
