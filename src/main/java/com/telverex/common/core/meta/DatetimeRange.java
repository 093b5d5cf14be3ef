/*
 * Holds a begin and end Date in which a missing bound gets a default: a null begin becomes the
 * epoch and a null end becomes the current time.
 */
package com.telverex.common.core.meta;

import java.util.Date;

public class DatetimeRange
{
    private Date begin;
    private Date end;

    public DatetimeRange(Date begin, Date end)
    {
        if (begin == null)
        {
            this.begin = new Date(0);
        }
        else
        {
            this.begin = begin;
        }

        if (end == null)
        {
            // The current time is captured once at construction and does not move afterwards.
            this.end = new Date(System.currentTimeMillis());
        }
        else
        {
            this.end = end;
        }
    }

    /**
     * Takes epoch milliseconds: 1000L as begin gives one second after the epoch, and nulls get the
     * same defaults as the Date constructor.
     */
    public DatetimeRange(Long begin_per, Long end_per)
    {
        if (begin_per == null)
        {
            begin = new Date(0);
        }
        else
        {
            begin = new Date(begin_per);
        }

        if (end_per == null)
        {
            end = new Date(System.currentTimeMillis());
        }
        else
        {
            end = new Date(end_per);
        }

    }

    public Date getBegin()
    {
        return begin;
    }

    public Date getEnd()
    {
        return end;
    }

}
