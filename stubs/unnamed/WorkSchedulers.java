// Stand-in for Compose foundation's rememberDefaultPrefetchScheduler (foundation is not on the class path): a scheduler kept in the composition.
package unnamed;

import androidx.compose.runtime.Composer;

public final class WorkSchedulers {
    private WorkSchedulers() {}

    public static WorkScheduler rememberDefault(Composer composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new WorkScheduler();
            composer.updateRememberedValue(remembered);
        }
        return (WorkScheduler) remembered;
    }
}
