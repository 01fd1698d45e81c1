package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpecProvider implements bo {
    public static final AddressSpecProvider INSTANCE = new AddressSpecProvider();

    public static final String COUNTRY_CODE = "MO";

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    /**
     * Lists two address lines. Only the first is built with the flag true.
     */
    @Override
    public List<cg4> a() {
        return CollectionsKt.listOf(
                new cg4(d69.AddressLine1, true, null),
                new cg4(d69.AddressLine2, false, null)
        );
    }
}
