/*
 * Copies values by reflection: each public source getter returning non-null is paired with a
 * setter of the same suffix and parameter type, which is invoked on destination.
 */
package com.telverex.common.core.util;

import java.lang.reflect.Method;

public class ObjectUtil {
	/**
	 * 拷贝目标类和赋值类的相同属性(仅测试方法名是否相同,不再考虑是否是成员变量,因为类成员变量可能通过getter/setter进行调用)
	 */
    public static boolean copySameFields(Object source, Object destination) {
		try {
			Class clazz = source.getClass();

			Method[] methods = clazz.getMethods();

			for (Method mg : methods) {
				// 只选取get方法
				String gname = mg.getName();
				if (gname.startsWith("get")) {
					Object val = mg.invoke(source);

					if (val != null) {
						// 测试是否有相应得setter方法
						Method ms;
						try {
							// The setter is looked up on the source class, so an unrelated
							// destination type makes invoke throw and the method return false.
							ms = clazz.getMethod("set" + gname.substring(3), mg.getReturnType());
						} catch (NoSuchMethodException e) {
							ms = null;
						}

						if (ms != null) {
							ms.invoke(destination, val);
						}
					}
				}
			}
		} catch (Exception e) {
			return false;
		}

		return true;
	}
}
