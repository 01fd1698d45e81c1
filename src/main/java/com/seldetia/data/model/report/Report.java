/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.seldetia.data.model.report;

public class Report {
}
