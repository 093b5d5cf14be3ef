/*
 * Copies HTTP request parameters into a shared Map<String, Object> and reads them back as typed
 * values. The request-side setParam overloads read one value, convert it to String, Long, Integer
 * or Date, and store it under the same name. When the value is blank and the flag allows it, they
 * store the given default instead. setParamList does the same for multi-valued parameters and
 * stores a List. The map-side getParam and getParamList overloads later read from that map,
 * converting stored values through their string form, and the list readers write their converted
 * list back so the map holds typed lists afterwards. Overloads taking a raw Map read each value as
 * a String array and use its first element.
 */
package com.telverex.common.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class ParamHelper
{
    /**
     * A blank value (null, empty or whitespace only) counts as missing; when isDef is false
     * nothing is put, so any existing entry for name stays as it was.
     */
    public static void setParam(HttpServletRequest request, String name, String default_val, boolean isDef, Map<String, Object> params)
    {
        String value = request.getParameter(name);
        if (StringUtils.isNotBlank(value))
        {
            params.put(name, value);
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }

    public static void setParam(HttpServletRequest request, String name, Long default_val, boolean isDef, Map<String, Object> params)
    {
        String value = request.getParameter(name);
        if (StringUtils.isNotBlank(value))
        {
            // Long.valueOf throws NumberFormatException for a non-numeric value such as "12a",
            // leaving the map unchanged.
            params.put(name, Long.valueOf(value));
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }

    public static void setParam(HttpServletRequest request, String name, Integer default_val, boolean isDef, Map<String, Object> params)
    {
        String value = request.getParameter(name);
        if (StringUtils.isNotBlank(value))
        {
            // Values outside the int range, such as "3000000000", throw NumberFormatException just
            // like non-numeric text.
            params.put(name, Integer.valueOf(value));
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }

    public static void setParam(HttpServletRequest request, String name, Date default_val, boolean isDef, Map<String, Object> params)
    {
        String value = request.getParameter(name);
        if (StringUtils.isNotBlank(value))
        {
            // Date.parse reads the text as a date string and returns milliseconds since the epoch,
            // which is wrapped in a Date; text it cannot read raises IllegalArgumentException.
            params.put(name, new Date(Date.parse(value)));
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }

    /**
     * Puts val as given, with no blank check or conversion, replacing any earlier entry for name.
     */
    public static void setParam(String name, Object val, Map<String, Object> params)
    {
        params.put(name, val);
    }

    public static void setParam(String name, String val, Map<String, String> params)
    {
        params.put(name, val);
    }

    public static void setParam(String name, int val, Map<String, Object> params)
    {
        // Boxes the primitive so the map holds an Integer object.
        params.put(name, Integer.valueOf(val));
    }

    public static void setParamList(HttpServletRequest request, String name, String default_val, boolean isDef, Map<String, Object> params)
    {
        // The name with a "[]" suffix is tried first and the plain name only when that is absent,
        // so a request carrying both forms uses only the suffixed values; the list is stored under
        // the plain name either way.
        String[] tmp = request.getParameterValues(name+"[]");
        if(tmp == null)
        {
            tmp = request.getParameterValues(name);
        }

        if(tmp != null && tmp.length > 0)
        {
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to
            // or remove from it.
            params.put(name, Arrays.asList(tmp));
        }
        else if (isDef)
        {
            // The default is wrapped in a one-element list so readers find a List under this key;
            // a null default yields a list holding null.
            List<String> defList = new ArrayList<>();
            defList.add(default_val);
            params.put(name, defList);
        }
    }

    /**
     * Uses the same lookup order as setParamList but returns the raw values, and never null:
     * absence gives an empty array.
     */
    public static String[] getParamList(HttpServletRequest request, String name)
    {
        String[] tmp = request.getParameterValues(name+"[]");
        if(tmp == null)
        {
            tmp = request.getParameterValues(name);
        }

        if(tmp != null && tmp.length > 0)
        {
            return tmp;
        }
        else
        {
            return new String[]{};
        }
    }

    /**
     * Reads a list stored by setParamList and returns it as Integers. A missing entry gives a new
     * empty list that is not stored. A present list whose first element is not already an Integer
     * is converted element by element through its string form, and the converted list replaces the
     * entry, so a second call returns it as is. For example, a stored ["3", "7"] becomes [3, 7].
     * Only the first element's type is checked.
     */
    public static List<Integer> getParamList(String name, Integer def, Map<String, Object> params)
    {
        List<Integer> tmp = new ArrayList<>();
        if(params == null)
        {
            return tmp;
        }

        Object obj = params.get(name);
        if(obj != null)
        {
            tmp = (List) obj;
            // An empty list also takes this branch and is replaced by a new empty ArrayList.
            if(!CollectionUtils.isNotEmpty(tmp) || !(tmp.get(0) instanceof Integer))
            {
                List<Integer> valList = new ArrayList<>();
                for(Object val : tmp)
                {
                    valList.add(Integer.valueOf(String.valueOf(val)));
                }
                tmp = valList;
                params.put(name, tmp);
            }
        }

        return tmp;
    }

    /**
     * Works the same way as the Integer version, converting through Long.valueOf, so
     * ["3000000000"] becomes [3000000000L].
     */
    public static List<Long> getParamList(String name, Long def, Map<String, Object> params)
    {
        List<Long> tmp = new ArrayList<>();
        if(params == null)
        {
            return tmp;
        }

        Object obj = params.get(name);
        if(obj != null)
        {
            tmp = (List) obj;
            if(!CollectionUtils.isNotEmpty(tmp) || !(tmp.get(0) instanceof Long))
            {
                List<Long> valList = new ArrayList<>();
                for(Object val : tmp)
                {
                    valList.add(Long.valueOf(String.valueOf(val)));
                }
                tmp = valList;
                params.put(name, tmp);
            }
        }

        return tmp;
    }

    /**
     * Follows the same pattern; elements become their String.valueOf form, so [3, 7] becomes ["3",
     * "7"] and a null element becomes "null".
     */
    public static List<String> getParamList(String name, String def, Map<String, Object> params)
    {
        List<String> tmp = new ArrayList<>();
        if(params == null)
        {
            return tmp;
        }

        Object obj = params.get(name);
        if(obj != null)
        {
            tmp = (List) obj;
            if(!CollectionUtils.isNotEmpty(tmp) || !(tmp.get(0) instanceof String))
            {
                List<String> valList = new ArrayList<>();
                for(Object val : tmp)
                {
                    valList.add(String.valueOf(val));
                }
                tmp = valList;
                params.put(name, tmp);
            }
        }

        return tmp;
    }

    /**
     * Accepts a single value as well as a list: a list is handled like the String version above,
     * while any other value is turned into text and split.
     */
    public static List<String> getParamList(String name, String def, Map<String, Object> params, String split)
    {
        List<String> tmp = new ArrayList<>();
        if(params == null)
        {
            return tmp;
        }

        Object obj = params.get(name);
        if(obj != null)
        {
            if(obj instanceof List)
            {
                tmp = (List) obj;
                if(!CollectionUtils.isNotEmpty(tmp) || !(tmp.get(0) instanceof String))
                {
                    List<String> valList = new ArrayList<>();
                    for(Object val : tmp)
                    {
                        valList.add(String.valueOf(val));
                    }
                    tmp = valList;
                    params.put(name, tmp);
                }
            }
            else
            {
                // The split argument is a regular expression for String.split, and this result is
                // not written back to the map; for example "a,b,,c" split on "," gives [a, b, "",
                // c].
                return Arrays.asList(String.valueOf(obj).split(split));
            }
        }

        return tmp;
    }

    /**
     * When defaultFlag is false the raw value is returned even if blank, so the caller may get
     * null, an empty string or whitespace.
     */
    public static String getParam(HttpServletRequest request, String name, String def, boolean defaultFlag)
    {
        String value = request.getParameter(name);
        if (StringUtils.isBlank(value) && defaultFlag)
        {
            return def;
        }
        return value;
    }

    /**
     * A blank value gives def when defaultFlag is set and null otherwise; any other value must
     * parse as an int or NumberFormatException is thrown.
     */
    public static Integer getParam(HttpServletRequest request, String name, Integer def, boolean defaultFlag)
    {
        String value = request.getParameter(name);
        if (StringUtils.isBlank(value) && defaultFlag)
        {
            return def;
        }
        else if(StringUtils.isBlank(value))
        {
            return null;
        }
        return Integer.valueOf(value);
    }

    public static Long getParam(HttpServletRequest request, String name, Long def, boolean defaultFlag)
    {
        String value = request.getParameter(name);
        if (StringUtils.isBlank(value) && defaultFlag)
        {
            return def;
        }
        else if(StringUtils.isBlank(value))
        {
            return null;
        }
        return Long.valueOf(value);
    }

    /**
     * A null map yields null rather than def, while a missing key yields def; a stored value of
     * any type is converted through its string form, so both 5 and "5" give 5L.
     */
    public static Long getParam(String name, Long def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null)
        {
            return Long.valueOf(String.valueOf(value));
        }
        return def;
    }

    /**
     * Only a Date or a String is read from the map; a String is parsed with Date.parse, and any
     * other type, such as a Long of milliseconds, falls back to def.
     */
    public static Date getParam(String name, Date def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null && (value instanceof Date))
        {
            return (Date) value;
        }
        else if(value != null && (value instanceof String))
        {
            return new Date(Date.parse(value.toString()));
        }
        return def;
    }

    public static Integer getParam(String name, Integer def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null)
        {
            return Integer.valueOf(String.valueOf(value));
        }
        return def;
    }

    /**
     * Any stored object is returned as its String.valueOf text, so a stored list comes back in its
     * toString form.
     */
    public static String getParam(String name, String def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null)
        {
            return String.valueOf(value);
        }
        return def;
    }

    /**
     * Returns the stored object cast to List, without copying or converting its elements.
     */
    public static List<?> getParam(String name, List<?> def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null)
        {
            return (List) value;
        }
        return def;
    }

    public static Object getParam(String name, Object def, Map<String, Object> params)
    {
        if(params == null)
        {
            return null;
        }
        Object value = params.get(name);
        if (value != null)
        {
            return value;
        }
        return def;
    }

    /**
     * A key mapped to null counts as absent, the same rule the getParam readers use when choosing
     * def.
     */
    public static boolean hasParam(String name, Map<String, Object> params)
    {
        if(params != null && params.get(name) != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Reads from a map of parameter name to String array, like the servlet parameter map, and
     * takes only the first value. Unlike the request overload, this one stores the String default
     * only when it is not blank.
     */
    public static void setParam(Map request, String name, String default_val, boolean isDef, Map<String, Object> params)
    {
        Object vObj = request.get(name);
        // Any key present in the map must hold a String array with at least one element.
        String value = vObj != null ? ((String[]) vObj)[0] : null;
        if (StringUtils.isNotBlank(value))
        {
            params.put(name, value);
        }
        else if (isDef && StringUtils.isNotBlank(default_val))
        {
            params.put(name, default_val);
        }
    }

    /**
     * The Integer and Long variants store the default whenever isDef is set, even a null default.
     */
    public static void setParam(Map request, String name, Integer default_val, boolean isDef, Map<String, Object> params)
    {
        Object vObj = request.get(name);
        String value = vObj != null ? ((String[]) vObj)[0] : null;
        if (StringUtils.isNotBlank(value))
        {
            params.put(name, Integer.valueOf(value));
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }

    public static void setParam(Map request, String name, Long default_val, boolean isDef, Map<String, Object> params)
    {
        Object vObj = request.get(name);
        String value = vObj != null ? ((String[]) vObj)[0] : null;
        if (StringUtils.isNotBlank(value))
        {
            params.put(name, Long.valueOf(value));
        }
        else if (isDef)
        {
            params.put(name, default_val);
        }
    }
}
