package unnamed;

/** The label an address field shows in a given country. */
public enum AddressComponentType {
    City, County, Cedex, Eircode, Island, Postal, Province, State, Suburb, SuburbOrCity, Townload
}
