/*
 * Declares no methods, so it serves only as a marker type.
 */
package com.telverex.common.core.meta;

public interface BizResult
{
}
