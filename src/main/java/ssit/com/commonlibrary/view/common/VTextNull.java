/*
 * Maps null or empty input to an empty string and returns any other input unchanged.
 */
package ssit.com.commonlibrary.view.common;

import android.text.TextUtils;

public class VTextNull {
	public static String getIsEmpty(String address) {
		if (TextUtils.isEmpty(address)) {
			return "";
		} else {
			return address;
		}
	}
}
