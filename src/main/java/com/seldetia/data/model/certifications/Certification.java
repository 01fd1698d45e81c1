/*
 * Declares nothing inside its body, so each instance carries no data.
 */
package com.seldetia.data.model.certifications;

public class Certification {
}
