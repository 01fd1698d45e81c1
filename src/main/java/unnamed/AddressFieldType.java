package unnamed;

/** The address fields a country's address spec lists. */
public enum AddressFieldType {
    AddressLine1, AddressLine2, Locality, DependentLocality, AdministrativeArea, PostalCode, SortingCode
}
