/*
 * A plain enum without codes; only the names and ordinals tell the four states apart.
 */
package com.telletia.android.domain.model

/**
 * Where a meal detail stands with regard to my menus: not one, one entered by hand, one made from
 * ingredients, or a new one without an id yet.
 */
enum class MyMenuType {
    NotMyMenu,
    Manual,
    Arrange,
    NoId
}
