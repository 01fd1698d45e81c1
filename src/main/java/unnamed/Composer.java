/*
 * Declares the operations a composer exposes for building a tree of groups and nodes, reading and
 * updating remembered slots, handling providers and recompose scopes, and testing values for
 * change by type. Implementations hold all of the state. The only default body is keyHash, and the
 * nested Companion supplies a shared EMPTY sentinel.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface Composer {
    
    /**
     * Interface constant bound to Companion.INSTANCE, so Composer.companion and Companion.INSTANCE
     * are the same object.
     */
    Companion companion = Companion.INSTANCE;
    
    /**
     * Folds the 64-bit key() into an int with Long.hashCode, which XORs the high and low 32 bits;
     * for example, key 0x100000001 hashes to 0.
     */
    default int keyHash() {
        return Long.hashCode( key() );
    }
    
    CompositionData getCompositionData();
    
    void startNode();
    
    void endNode();
    
    void recordSideEffect( Function0 function0 );
    
    void startReplaceGroup();
    
    void createNode( int i, Object obj );
    
    boolean changed( Object value );
    
    void startGroup( int i );
    
    boolean isInserting();
    
    Composer startRestartGroup( int i );
    
    Applier getApplier();
    
    void startReusableNode();
    
    CoroutineContext getApplyCoroutineContext();
    
    void updateRememberedValue( Object obj );
    
    void skipCurrentGroup();
    
    void startReusableGroup( int i );
    
    CompositionLocalMap getMap();
    
    void endReplaceGroup();
    
    void updateSlot( int i, Object value );
    
    void ensureStarted();
    
    void endToMarker();
    
    void startDefaults();
    
    void endDefaults();
    
    boolean isSkipping();
    
    Object rememberedValue( ValueProvider provider );
    
    void sideEffect( Object key, Function2 effect );
    
    boolean changedBits( boolean changed, int bits );
    
    void prepareSkipping();
    
    void recordUsage( Invalidatable invalidatable );
    
    void recompose();
    
    boolean hasPendingChanges();
    
    void endProviders();
    
    LocalScope getLocalScope();
    
    void recordProvider( ProvidedValueHolder provider );
    
    boolean shouldSkip( boolean value );
    
    boolean changedFloat( float f );
    
    void startRecomposeScope();
    
    boolean changedInt( int i );
    
    boolean changedLong( long v );
    
    ScopeUpdateScope getUpdateScope();
    
    void startProviders( ProvidedValueHolder[] providers );
    
    void finishRecording();
    
    Invalidatable getInvalidatable();
    
    void reset();
    
    Object getNextSlot();
    
    boolean changedObject( Object obj );
    
    void recordEffect( Function0 effect );
    
    void setSkipping( boolean skipping );
    
    long key();

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        /**
         * Anonymous object with no equals override, so it equals only itself and can be told apart
         * from any real stored value; its toString prints "Empty" for readable logs.
         */
        public static final Object EMPTY = new Object() {
            @Override
            public String toString() {
                return "Empty";
            }
        };

        /**
         * Returns the same EMPTY instance on every call, so identity checks against it hold.
         */
        public final Object getEmpty() {
            return EMPTY;
        }
    }
}
