package com.basgeekball.awesomevalidation;

/** Stand-in for com.basgeekball.awesomevalidation.ValidationStyle (AwesomeValidation, not served). */
public enum ValidationStyle {
    BASIC, COLORATION, UNDERLABEL, TEXT_INPUT_LAYOUT
}
