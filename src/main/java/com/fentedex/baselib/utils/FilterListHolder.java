package com.fentedex.baselib.utils;

import android.text.InputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The input filters collected for one EditText, applied to it together.
 */
public final class FilterListHolder {
    public final List<InputFilter> filters = new ArrayList<>();
}
