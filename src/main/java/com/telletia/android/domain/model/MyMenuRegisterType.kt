/*
 * id holds the string code: "1" for entered by hand, "2" for made from ingredients.
 */
package com.telletia.android.domain.model

/**
 * register_type of a my menu: entered by hand, or made from ingredients.
 */
enum class MyMenuRegisterType(val id: String) {
    MyMenu("1"),
    MyMenuFromIngredient("2")
}
