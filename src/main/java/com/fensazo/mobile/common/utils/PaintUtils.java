/*
 * Declares PaintUtils, a class with no fields or methods.
 */
package com.fensazo.mobile.common.utils;

public class PaintUtils {
}
