// Stand-in for Glide's BitmapPool as the copy names its methods; only the members the copied code calls.
package unnamed;

public interface BitmapPool {
    void trim(int level);
    void clearMemory();
    void setSizeMultiplier(float sizeMultiplier);
    void put(android.graphics.Bitmap bitmap);
    android.graphics.Bitmap get(int width, int height, android.graphics.Bitmap.Config config);
    android.graphics.Bitmap getDirty(int width, int height, android.graphics.Bitmap.Config config);
}
