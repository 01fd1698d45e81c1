package unnamed;

import java.util.List;

/** A country's address form: the fields it lists, in order. */
public interface AddressSpec2 {
    List getAddressFields();
}
