/*
 * Decodes a JSON array of external payment method specs with one shared codec, whose config turns
 * one option on through configure; decoding failures are caught and returned through Result rather
 * than thrown.
 */
package unnamed;

import com.stripe.android.ui.core.elements.ExternalPaymentMethodSpec;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExternalPaymentMethodParser {
    public static final ExternalPaymentMethodParser instance = new ExternalPaymentMethodParser();


    /**
     * Built once at class load; the lambda only forwards to configure, so every decode uses the
     * same settings.
     */
    public static final JsonCodec json = JsonFactory.create(null, new Function1() {
        @Override
        public final Object invoke(Object obj) {
            return configure((JsonConfig) obj);
        }
    }, 1, (Object) null);

    public final Object parseExternalPaymentMethods(String externalPaymentMethodData) {
        externalPaymentMethodData.getClass();
        try {
            Result.Companion companion = Result.c;
            return Result.b((List) json.decode(new ListSerializer(ExternalPaymentMethodSpec.Companion.serializer()), externalPaymentMethodData));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.c;
            return Result.b(kotlin.b.a(th));
        }
    }

    public static Unit configure(JsonConfig config) {
        config.getClass();
        config.setOption(true);
        return Unit.a;
    }

    public static final int stability;

    static {
        stability = 8;
    }
}
