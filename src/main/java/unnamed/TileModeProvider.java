/*
 * Singleton whose only method returns Shader.TileMode.DECAL.
 */
package unnamed;

import android.graphics.Shader;

public final class TileModeProvider {
    public final static TileModeProvider INSTANCE =  new TileModeProvider();

    public final Shader.TileMode decalTileMode() {
        return Shader.TileMode.DECAL;
    }
}
