/*
 * An empty class with nothing declared beyond the implicit default constructor.
 */
package com.seldetia.data.model.auth;

public class Rating {
}
