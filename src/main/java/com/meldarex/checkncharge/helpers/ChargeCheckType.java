/*
 * Declares exactly three charge-check kinds as constants, with no fields or behaviour.
 */
package com.meldarex.checkncharge.helpers;

public enum ChargeCheckType {

        CCSuperheat,
        CCSubcooling,
        CCAirflow;

}
