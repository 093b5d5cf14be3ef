/*
 * Common serializable base for entities, with a fixed serialVersionUID.
 */
package com.telverex.common.core.meta;

import java.io.Serializable;

public abstract class BaseEntity implements Serializable
{
    private static final long serialVersionUID = 1L;
}
