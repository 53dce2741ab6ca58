/*
 * Declares an empty, deprecated response type with no members.
 */
package com.telletia.android.infra.api.response;

@Deprecated
public class NutrientBalance {}
