/*
 * Entity base that can carry a reference to another BaseEntity through currenter, which stays null
 * until set.
 */
package com.telverex.common.core.meta;

public abstract class CurrenterEntity extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    private BaseEntity currenter;

    public BaseEntity getCurrenter()
    {
        return currenter;
    }

    public void setCurrenter(BaseEntity currenter)
    {
        this.currenter = currenter;
    }
}
