/*
 * Defines five named static int constants with distinct values from 0 to 4.
 */
package com.telletia.android.domain.model;

public class BR {

    public static final int _all = 0;
    public static final int item = 1;
    public static final int parentVm = 2;
    public static final int viewModel = 3;
    public static final int vm = 4;

}
