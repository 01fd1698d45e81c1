package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Especificación de direcciones para Qatar.
 * <p>
 * Este objeto implementa la interfaz {@link AddressSpecProvider}, proporcionando el código
 * del país y la lista de campos de dirección requeridos para ese país.
 */
public final class QatarAddressSpec implements AddressSpec2 {

    /**
     * Instancia única del provider (patrón Singleton para objetos).
     */
    public static final QatarAddressSpec INSTANCE = new QatarAddressSpec();

    /**
     * Código ISO 3166-1 alpha-2 del país.
     */
    public static final String COUNTRY_CODE = "QA";

    /**
     * Proporciona la lista de campos de dirección para Qatar.
     * <p>
     * Los campos definidos son:
     * - Línea de dirección 1 (obligatorio, sin configuración adicional)
     * - Línea de dirección 2 (opcional, sin configuración adicional)
     * - Localidad (obligatorio, configurada como ciudad)
     * <p>
     * @return Lista de {@link AddressField} de la dirección en Qatar.
     */
    @Override
    public List<AddressField> getAddressFields() {
        // CollectionsKt.listOf builds a fresh list on each call, and callers receive the fields in
        // exactly this order. Only Locality carries a AddressFieldConfig; the two address lines pass null
        // for it.
        return CollectionsKt.listOf(
                // Línea de dirección 1 (requerida)
                new AddressField(AddressFieldType.AddressLine1, true, null),

                // Línea de dirección 2 (opcional)
                new AddressField(AddressFieldType.AddressLine2, false, null),

                // Localidad (requerida, mostrada como ciudad)
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(
                                false,
                                null,
                                AddressComponentType.City, // Tipo de campo: ciudad
                                2,
                                null
                        )
                )
        );
    }

    /**
     * Devuelve el código del país asociado a esta especificación.
     *
     * @return Código de país en formato ISO ("QA").
     */
    public String getCountryCode() {
        return COUNTRY_CODE;
    }
}
