/*
 * Plain data holder pairing a public key string with a value string.
 */
package com.meldarex.checkncharge.model;

public class Label {
    public String key;
    public String value;
}
