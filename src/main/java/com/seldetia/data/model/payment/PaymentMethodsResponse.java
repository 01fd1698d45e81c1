/*
 * Declares no fields, so Gson maps any JSON object onto it and keeps none of its values.
 */
package com.seldetia.data.model.payment;

public class PaymentMethodsResponse {
}
