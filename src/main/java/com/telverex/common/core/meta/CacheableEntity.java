/*
 * Entity base adding a cacheableKey hook that subclasses can override.
 */
package com.telverex.common.core.meta;

public abstract class CacheableEntity extends CurrenterEntity
{

    private static final long serialVersionUID = 1L;


    public String cacheableKey()
    {
        return "";
    }
}
