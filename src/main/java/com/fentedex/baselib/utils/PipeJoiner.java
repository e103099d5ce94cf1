/*
 * Joins the arguments with "|" and returns DeviceIdUtils2.md5 of the result. For example,
 * join("a", "b") hashes "a|b", and no separator follows the last argument.
 */
package com.fentedex.baselib.utils;

public final class PipeJoiner {
	public volatile static PipeJoiner instance;
	
	public static String join(String... args) {
		String last = "";
		int size = args.length;
		for (int i = 0; i < size; i++) {
			String string = args[i];
			if (i != size - 1) {
				last = last.concat(string).concat("|");
			} else {
				last = last.concat(string);
			}
		}
		return DeviceIdUtils2.md5(last);
	}
}
