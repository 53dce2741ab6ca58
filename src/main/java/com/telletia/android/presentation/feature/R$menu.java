/*
 * Holds ids of three menu resources that MenuInflater.inflate turns into menu items.
 */
package com.telletia.android.presentation.feature;

public final class R$menu {
    public static final int feature_create_and_register_menu = 2131623941;
    public static final int feature_register_menu = 2131623942;
    public static final int feature_update_and_delete_menu = 2131623943;
}
