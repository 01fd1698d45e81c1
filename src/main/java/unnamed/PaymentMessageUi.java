/*
 * Compose UI that renders a payment method promotion as a single text. The header composable
 * passes its content's promotion to promotionText, which builds annotated text from the
 * promotion's d() text followed by a link whose URL gets a theme query from themeParam. Both
 * composables open a restart group, record in a dirty bit mask which parameters changed, skip
 * their body when nothing did, and register a lambda that calls them again through the restart
 * helpers.
 */
package unnamed;

import com.stripe.android.model.PaymentMethodMessagePromotion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class PaymentMessageUi {
   /**
    * Restart entry for promotionText: sets bit 1 of the changed mask so the call runs again,
    * passes the same defaults, and never reads force.
    */
   public static Unit promotionTextRestart(PaymentMethodMessagePromotion promotion, TreeBase modifier, int changed, int defaults, Composer composer, int force) {
      promotionText(promotion, modifier, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for PaymentMessageHeader, which has no defaults mask.
    */
   public static Unit headerRestart(PaymentMessageContent content, TreeBase modifier, int changed, Composer composer, int force) {
      PaymentMessageHeader(content, modifier, composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void PaymentMessageHeader(PaymentMessageContent content, TreeBase modifier, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-2124298459);
      int dirty;
      // Values 2 and 4 (mask 6) describe content; if neither is set, the composer compares content
      // and records 4 when it changed or 2 when not, using changedInstance when 8 is set.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? restartComposer.changed(content) : restartComposer.changedInstance(content)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The modifier uses the next slot, mask 48, recording 32 when it changed and 16 when not.
      if ((changed & 48) == 0) {
         dirty |= restartComposer.changed(modifier) ? 32 : 16;
      }

      // (dirty & 19) != 18 is true unless both parameters are known unchanged (2 and 16) and bit 1
      // is clear; e.g. dirty 18 lets the body be skipped, while 19 or 20 makes it run.
      if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(-2124298459, dirty, -1, "com.stripe.android.ui.core.elements.PaymentMethodMessageHeaderUI (PaymentMethodMessageHeaderUI.kt:21)");
         }

         // Only the modifier's slot (mask 112) is forwarded, ORed with
         // PaymentMethodMessagePromotion.e, and defaults 0 means the modifier given here is used.
         promotionText(content.getPromotion(), modifier, restartComposer, dirty & 112 | PaymentMethodMessagePromotion.e, 0);
         if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // A non-null scope gets a lambda that re-enters through headerRestart with the original
      // arguments.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((Function2<Composer, Integer, Unit>) (nextComposer, force) -> headerRestart(content, modifier, changed, nextComposer, force));
      }
   }

   public static final void promotionText(PaymentMethodMessagePromotion promotion, TreeBase modifier, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(1563506910);
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? restartComposer.changed(promotion) : restartComposer.changedInstance(promotion)) ? 4 : 2) | changed;
      }

      // bit 2 of the defaults mask means the modifier was not passed
      int modifierDefault = defaults & 2;
      TreeBase actualModifier;
      // An omitted modifier gets both slot bits (48), so the composer is not asked whether it
      // changed.
      if (modifierDefault != 0) {
         dirty |= 48;
         actualModifier = modifier;
      } else if ((changed & 48) == 0) {
         actualModifier = modifier;
         dirty |= restartComposer.changed(modifier) ? 32 : 16;
      } else {
         actualModifier = modifier;
      }

      if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
         // The default TreeBase.EMPTY replaces the modifier only when the body runs; when the body
         // is skipped the passed modifier stays for the restart lambda.
         actualModifier = modifierDefault != 0 ? TreeBase.EMPTY : actualModifier;
         if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(1563506910, dirty, -1, "com.stripe.android.ui.core.elements.PaymentMethodMessagePromotionText (PaymentMethodMessageHeaderUI.kt:30)");
         }

         restartComposer.startReplaceGroup(-708407995);
         TextInput.Builder builder = new TextInput.Builder(0, 1, null);
         // The d() text comes first, passed through ensureTrailingPeriod so a separator sits
         // between it and the link text.
         builder.append(ensureTrailingPeriod(promotion.d()));
         // The link URL is c().d() with the theme fragment appended, e.g. "…?id=1" becomes
         // "…?id=1&theme=night" in dark mode.
         String url = promotion.c().d() + themeParam(restartComposer, 0);
         TextWeight weight = TextWeight.Companion.getEmphasized();
         ThemeAccess theme = ThemeAccess.INSTANCE;
         int themeStable = ThemeAccess.STABLE;
         long color = theme.getColors(restartComposer, themeStable).getPrimary();
         TextLineStyle decoration = TextLineStyle.Companion.getUnderline();
         // The link text gets the theme's primary color, emphasized weight and an underline.
         SpanStyleSpec style = new SpanStyleSpec(color, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, null, null, 61434, null);
         LinkStyleSet linkStyles = new LinkStyleSet(style, null, null, null, 14, null);
         int linkIndex = builder.pushLink(new Event.Url(url, linkStyles, null, 4, null));

         // pop runs in finally so the link span is closed even if appending c().c() throws,
         // keeping the builder's push and pop calls balanced.
         try {
            builder.append(promotion.c().c());
         } finally {
            builder.pop(linkIndex);
         }

         TextInput text = builder.build();
         // Closes the replace group opened before the text was built, and the two calls must stay
         // paired.
         restartComposer.endReplaceGroup();
         // Only the modifier's slot (mask 112) is forwarded to renderText, with the theme's body
         // typography.
         LabelTextKt.renderText(text, actualModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, theme.getTypography(restartComposer, themeStable).getBody(), restartComposer, dirty & 112, 0, 131068);
         if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         TreeBase finalModifier = actualModifier;
         scope.updateScope((Function2<Composer, Integer, Unit>) (nextComposer, force) -> promotionTextRestart(promotion, finalModifier, changed, defaults, nextComposer, force));
      }
   }

   /**
    * Picks the query fragment from SystemTheme.isDarkTheme, "&theme=night" for dark and the other
    * value otherwise, and each starts with & so it goes after an existing query string.
    */
   public static final String themeParam(Composer composer, int changed) {
      if (ComposerTracer.isTraceInProgress()) {
         ComposerTracer.traceEventStart(114498759, changed, -1, "com.stripe.android.ui.core.elements.getThemeParam (PaymentMethodMessageHeaderUI.kt:60)");
      }

      String param;
      if (SystemTheme.isDarkTheme(composer, 0)) {
         param = "&theme=night";
      } else {
         param = "&theme=stripe";
      }

      if (ComposerTracer.isTraceInProgress()) {
         ComposerTracer.traceEventEnd();
      }

      return param;
   }

   /**
    * If StringsKt.p0 reports no match for '.', appends ". "; otherwise appends a single space, so
    * either way the text ends with a space before the link.
    */
   public static final String ensureTrailingPeriod(String text) {
      if (!StringsKt.p0(text, '.', false, 2, null)) {
         StringBuilder builder = new StringBuilder();
         builder.append(text);
         builder.append(". ");
         text = builder.toString();
      } else {
         text = text + " ";
      }

      return text;
   }
}
