/*
 * Reads trimmed EditText text, tests strings for blankness and checks that two PIN fields match,
 * reporting problems through the ToastUtils singleton.
 */
package com.zl.zlcalib.util;

import android.widget.EditText;

import com.zl.zlcalib.util.data.ToastUtils;

/**
 * 该类是对EditText相关操作的一个小封装
 */
public class UtilEdt {

	/**
	 * 获取指定EditText中的文字，忽略前后空格
	 * 
	 * @param edt
	 * @return 当EditText为null时返回null,否则返回去掉前后空格的字符串
	 */
	public static String getEdtText(EditText edt) {
		if (edt == null) return null;
		
		// Trimming removes leading and trailing whitespace, so "  ab " yields "ab".
		return edt.getText().toString().trim();
	}
	
	/**
	 * 获取指定EditText中的文字，忽略前后空格
	 * 
	 * @param edt
	 * @return 当EditText为null时返回"",否则返回去掉前后空格的字符串
	 */
	public static String getEdtTextNotNull(EditText edt) {
		if (edt == null) return "";
		
		return edt.getText().toString().trim();
	}

	/**
	 * 测试指定的Edit当前文字是否为空
	 * 
	 * @param edt
	 */
	public static boolean isEdtEmpty(EditText edt) {
		if (edt == null) return true;
		
		// Text made only of spaces trims to empty and counts as empty.
		return isEmpty(edt.getText().toString().trim());
	}

	/**
	 * 测试字符串集合中的字符串是否至少有一个为空
	 * 
	 * @param strs
	 */
	public static boolean isEmpty(String... strs) {
		// A null or zero-length varargs array counts as empty, so isEmpty() with no arguments
		// returns true.
		if (strs == null || strs.length == 0) return true;
		
		for (String s : strs) {
			// One null or blank entry makes the whole check true, so isEmpty("a", " ") returns
			// true.
			if (s == null || s.trim().length() == 0) return true;
		}
		
		return false;
	}

	/**
	 * 当前输入的密码是否合法
	 * 
	 * @param pinEdit
	 * @param confirmPinEdit
	 */
	public static boolean vertityInputPin(EditText pinEdit, EditText confirmPinEdit) {

		// Null fields read as "", so a missing EditText is reported as no PIN entered.
		if(getEdtTextNotNull(pinEdit).length()==0||getEdtTextNotNull(confirmPinEdit).length()==0){
			ToastUtils.getInstance().showToast("请输入PIN码！");
			return false;
		}

		// Both sides are trimmed before they are compared, so " 1234" and "1234 " match.
		if (getEdtTextNotNull(pinEdit).equals(getEdtTextNotNull(confirmPinEdit))) {
			return true;

		} else {
			ToastUtils.getInstance().showToast("两次密码输入不一致");
			return false;
		}


	}

	
}
