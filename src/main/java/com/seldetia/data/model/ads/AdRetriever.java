/*
 * An empty class that declares no state and no behaviour of its own.
 */
package com.seldetia.data.model.ads;

public class AdRetriever {
}
