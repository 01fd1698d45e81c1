// Stand-in for Compose runtime's Updater value class (its members, constructor-impl and set-impl,
// are Kotlin-mangled and cannot be called from Java), written from the copied layout bodies:
// c wraps the composer, g and d set a node property when inserting or when the value changed.
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    public static Composer c(Composer composer) {
        return composer;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void g(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void d(Composer composer, int value, Function2 block) {
        g(composer, Integer.valueOf(value), block);
    }
}
