/*
 * Gives each data binding variable a fixed integer id, from _all at 0 to viewModel at 9;
 * DataBinderMapper's name table is indexed by these same values.
 */
package com.cyradex.lexpression.activity;

public class BR {
    public static final int _all = 0;

    public static final int categoryName = 1;

    public static final int drawable = 2;

    public static final int drawable2 = 3;

    public static final int dummy = 4;

    public static final int hideBtns = 5;

    public static final int isShowRightCategoryImage = 6;

    public static final int item = 7;

    public static final int model = 8;

    public static final int viewModel = 9;
}
