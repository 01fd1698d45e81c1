/*
 * Builds a dropdown popup menu from a composable function. DropdownMenuImpl records which
 * arguments changed in two-bit groups, fills in defaulted arguments, and keeps a MenuState and an
 * origin state across compositions. It shows a Popup only while the menu is shown or on its way
 * there. The popup's content calls DropdownMenuContent, which renders MenuContent. updateMenuState
 * moves the transform origin whenever the anchor or popup size changes, and the restart scope
 * calls DropdownMenu again, which goes back into DropdownMenuImpl.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class DropdownMenuKt
{
  /**
   * Used as the properties argument whenever bit 0x20 of defaults is set.
   */
  public static final MenuProperties defaultConfig = new MenuProperties(true, false, false, false, 14, null);
  
  /**
   * Entry point for restarts; it passes the original defaults mask and changed | 1 through
   * ChangedFlags.update, so DropdownMenuImpl is treated as recomposing.
   */
  public static Unit DropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier2 modifier, long size, MenuOffset offset, MenuProperties properties, Function3 content, int changed, int defaults, Composer composer, int scopeChanged)
  {
    DropdownMenuImpl(expanded, onDismissRequest, modifier, size, offset, properties, content, composer, ChangedFlags.update(changed | 1), defaults);
    return Unit.INSTANCE;
  }
  
  public static Unit DropdownMenuContent(MenuState state, NumberAccessor offsetState, MenuOffset offset, Modifier2 modifier, Function3 content, Composer composer, int changed)
  {
    // If the low flag bits equal 2, nothing relevant changed and the group is skipped. Otherwise
    // MenuContent runs between optional trace markers.
    if (composer.shouldExecute((changed & 0x3) != 2, changed & 0x1)) {
      if (ComposerTracer.isTraceInProgress())
        ComposerTracer.traceEventStart(1788768427, changed, -1, "androidx.compose.material.DropdownMenu.<anonymous> (AndroidMenu.android.kt:92)"); 
      MenuContentKt.MenuContent(state, offsetState, offset, modifier, content, composer, MenuState.STABILITY | 0x30, 0);
      if (ComposerTracer.isTraceInProgress())
        ComposerTracer.traceEventEnd(); 
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
  
  public static final void DropdownMenuImpl(boolean expanded, Function0 onDismissRequest, Modifier2 modifier, long size, MenuOffset offset, MenuProperties properties, Function3 content, Composer composer, int changed, int defaults) {
    // Each group of bits in dirty records whether one argument changed since the last composition.
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(1275450738);
    // Groups already set by the caller are trusted. Otherwise 0x4 marks expanded as changed and
    // 0x2 marks it unchanged, and each later group follows the same pattern three bits higher.
    if ((changed & 0x6) == 0)
      dirty = (restartComposer.changedBoolean(expanded) ? 0x4 : 0x2) | changed;
    if ((changed & 0x30) == 0)
      dirty |= restartComposer.changedInstance(onDismissRequest) ? 0x20 : 0x10;
    int modifierDefault = defaults & 0x4;
    Modifier2 finalModifier;
    // A defaulted argument sets both bits of its group, so its value will be replaced below.
    if (modifierDefault != 0) {
      dirty |= 0x180;
      finalModifier = modifier;
    } else if ((changed & 0x180) == 0) {
      finalModifier = modifier;
      dirty |= restartComposer.changed(modifier) ? 0x100 : 0x80;
    } else {
      finalModifier = modifier;
    } 
    int sizeDefault = defaults & 0x8;
    if (sizeDefault != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0xc00) == 0) {
      dirty |= restartComposer.changedLong(size) ? 0x800 : 0x400;
    } 
    MenuOffset menuOffset;
    if ((changed & 0x6000) == 0) {
      int offsetFlag;
      if ((defaults & 0x10) == 0) {
        menuOffset = offset;
        if (restartComposer.changed(offset)) {
          offsetFlag = 16384;
        } else {
          offsetFlag = 8192;
        }
      } else {
        menuOffset = offset;
        offsetFlag = 8192;
      } 
      dirty |= offsetFlag;
    } else {
      menuOffset = offset;
    } 
    int propertiesDefault = defaults & 0x20;
    MenuProperties properties2;
    if (propertiesDefault != 0) {
      dirty |= 0x30000;
      properties2 = properties;
    } else if ((196608 & changed) == 0) {
      properties2 = properties;
      dirty |= restartComposer.changed(properties) ? 0x20000 : 0x10000;
    } else {
      properties2 = properties;
    } 
    if ((changed & 0x180000) == 0)
      dirty |= restartComposer.changedInstance(content) ? 0x100000 : 0x80000;
    // Masking with 0x92493 and comparing against 599186 (0x92492) checks that every group reads
    // unchanged and bit 0 is clear; only then may the body be skipped.
    if (restartComposer.shouldExecute((dirty & 0x92493) != 599186, dirty & 0x1)) {
      restartComposer.startDefaults();
      // A recomposition whose defaults are still valid reuses the stored defaults. The offset
      // group is still cleared through ~0xE000 (-57345) when offset was defaulted.
      if ((changed & 0x1) != 0 && !restartComposer.getDefaultsInvalid()) {
        restartComposer.skipToGroupEnd();
        if ((defaults & 0x10) != 0)
          dirty &= -57345; 
      } else {
        if (modifierDefault != 0)
          finalModifier = Modifier2.Companion; 
        if (sizeDefault != 0) {
          // Packs a zero x and a zero y into one offset value.
          float x = Dp.of(0.0F);
          float y = Dp.of(0.0F);
          // Masking y with 0xffffffffL stops its sign extension from overwriting x in the high 32
          // bits.
          long xBits = Float.floatToRawIntBits(x);
          size = DpKt.fromBits(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
        } 
        if ((defaults & 0x10) != 0) {
          // A defaulted offset becomes a remembered value, so its bit group is cleared again.
          menuOffset = ScrollStates.remember(0, restartComposer, 0, 1);
          dirty &= -57345;
        } 
        if (propertiesDefault != 0)
          properties2 = defaultConfig; 
      } 
      restartComposer.endDefaults();
      if (ComposerTracer.isTraceInProgress())
        ComposerTracer.traceEventStart(1275450738, dirty, -1, "androidx.compose.material.DropdownMenu (AndroidMenu.android.kt:75)"); 
      // MenuState is created once in this slot, starting as not expanded, and later calls only
      // update its target.
      Object object1 = restartComposer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (object1 == companion.getEmpty()) {
        object1 = new MenuState(Boolean.FALSE);
        restartComposer.updateRememberedValue(object1);
      } 
      MenuState state = (MenuState)object1;
      state.setTargetState(expanded);
      // While the menu is neither showing nor opening, an empty replace group is emitted with a
      // different key, so no Popup stays in the composition.
      if (!(Boolean)state.getCurrentState() && !(Boolean)state.getTargetState()) {
        restartComposer.startReplaceGroup(-625181200);
      } else {
        restartComposer.startReplaceGroup(-622294666);
        Object object4 = restartComposer.rememberedValue();
        if (object4 == companion.getEmpty()) {
          // Remembered origin state, written by updateMenuState and read by the menu content.
          object4 = StateFactory.create(StateHolders.wrap(StateHolders.Companion.getDefault()), null, 2, null);
          restartComposer.updateRememberedValue(object4);
        } 
        NumberAccessor originState = (NumberAccessor)object4;
        LayoutConstraints constraints = (LayoutConstraints)restartComposer.consume(CompositionLocals.localConstraints());
        Object object6 = restartComposer.rememberedValue();
        if (object6 == companion.getEmpty()) {
          // Created once and stored, so the callback handed to the popup positioner stays the same
          // object across recompositions.
          object6 = (Function2<IntSize, IntSize, Unit>)(anchor, popup) -> updateMenuState(originState, anchor, popup);
          restartComposer.updateRememberedValue(object6);
        } 
        Function2 function2 = (Function2)object6;
        MenuOffset contentOffset = menuOffset;
        Modifier2 contentModifier = finalModifier;
        // Popup flags take the onDismiss bits (0x70) and move the properties group down by 9 bits
        // into 0x380; 0xC00 is fixed for the content lambda.
        PopupContentKt.Popup(new DropdownMenuPopup(size, constraints, function2, null), onDismissRequest, properties2,
            OneOf.rememberLambda(1788768427, true,
                (Function2<Composer, Integer, Unit>)(innerComposer, innerChanged) -> DropdownMenuContent(state, originState, contentOffset, contentModifier, content, innerComposer, innerChanged),
                restartComposer, 54),
            restartComposer, dirty & 0x70 | 0xC00 | dirty >> 9 & 0x380, 0);
      } 
      restartComposer.endReplaceGroup();
      if (ComposerTracer.isTraceInProgress())
        ComposerTracer.traceEventEnd(); 
    } else {
      restartComposer.skipToGroupEnd();
    } 
    // Local copies give the restart lambda effectively final values, including the defaults chosen
    // above.
    long finalSize = size;
    RecomposeScope recomposeScope = restartComposer.endRestartGroup();
    // A null scope means nothing needs restarting; otherwise the lambda replays DropdownMenu with
    // the original changed and defaults values.
    if (recomposeScope != null) {
      Modifier2 scopeModifier = finalModifier;
      MenuOffset scopeOffset = menuOffset;
      MenuProperties scopeProperties = properties2;
      recomposeScope.updateScope((Function2<Composer, Integer, Unit>)(innerComposer, innerChanged) -> DropdownMenu(expanded, onDismissRequest, scopeModifier, finalSize, scopeOffset, scopeProperties, content, changed, defaults, innerComposer, innerChanged));
    } 
  }
  
  public static final Unit updateMenuState(NumberAccessor offset, IntSize anchorSize, IntSize popupContentSize) {
    // Computes the origin from the anchor and popup sizes and stores it where DropdownMenuContent
    // reads it.
    offset.setValue(StateHolders.wrap(MenuContentKt.computeOrigin(anchorSize, popupContentSize)));
    return Unit.INSTANCE;
  }
}
